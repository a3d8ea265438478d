/*
 * Holds device and group lists in memory and finds an item by id with a linear scan. A lookup
 * returns null when nothing matches.
 */
package com.tuya.smart.sdk;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备缓存: the account's devices and groups, loaded from the cloud at the app's start.
 */
public class TuyaSmartDevice {

    /**
     * Both lists start empty, so lookups made before loading return null instead of throwing.
     */
    private List<DeviceBean> devList = new ArrayList<>();
    private List<GroupBean> groupList = new ArrayList<>();

    public DeviceBean getDev(String devId) {
        for (DeviceBean bean : devList) {
            // The stored id is compared against the argument, so a null devId matches nothing.
            if (bean.getDevId().equals(devId)) {
                return bean;
            }
        }
        return null;
    }

    public GroupBean getGroupBean(long groupId) {
        for (GroupBean bean : groupList) {
            if (bean.getId() == groupId) {
                return bean;
            }
        }
        return null;
    }

    public List<DeviceBean> getDevList() {
        return devList;
    }

    public void setDevList(List<DeviceBean> devList) {
        // The given list is stored as is, not copied, so later changes the caller makes show up
        // here.
        this.devList = devList;
    }

    public void setGroupList(List<GroupBean> groupList) {
        this.groupList = groupList;
    }
}
