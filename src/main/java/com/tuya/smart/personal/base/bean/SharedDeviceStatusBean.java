/*
 * Carries a share's outcome to ShareStatusActivity as a Serializable intent extra. success decides
 * whether receiverName or errorMessage is shown.
 */
package com.tuya.smart.personal.base.bean;

import java.io.Serializable;

/**
 * How a share ended, for the status screen.
 */
public class SharedDeviceStatusBean implements Serializable {

    public boolean success;
    public long id;
    public String receiverName;
    public String errorMessage;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
