/*
 * A device. TuyaSmartDevice.getDev matches on its id. PanelAttributeConfig tests its attribute
 * bits: 0x1 for Echo and 0x2 for Google Home.
 */
package com.tuya.smart.sdk.bean;

/**
 * 设备
 */
public class DeviceBean {

    private String devId;
    private String name;
    private int attribute;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAttribute() {
        return attribute;
    }

    public void setAttribute(int attribute) {
        this.attribute = attribute;
    }
}
