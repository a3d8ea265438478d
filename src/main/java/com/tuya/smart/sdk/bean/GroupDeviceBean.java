/*
 * Wraps the DeviceBean of one device in a group.
 */
package com.tuya.smart.sdk.bean;

/**
 * 群组中的设备
 */
public class GroupDeviceBean {

    public DeviceBean deviceBean;

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }
}
