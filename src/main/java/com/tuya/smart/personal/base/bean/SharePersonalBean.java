package com.tuya.smart.personal.base.bean;

/**
 * A share that the cloud made, and its receiver's name where the cloud knows one.
 */
public class SharePersonalBean {

    public long relationId;
    /**
     * May be null when the cloud knows no name.
     */
    public String receiverName;

    public long getRelationId() {
        return relationId;
    }

    public String getReceiverName() {
        return receiverName;
    }
}
