/*
 * A group, found by its id through TuyaSmartDevice.getGroupBean.
 */
package com.tuya.smart.sdk.bean;

/**
 * 群组
 */
public class GroupBean {

    public long id;
    public String name;

    public long getId() {
        return id;
    }
}
