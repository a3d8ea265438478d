/*
 * A handle on one group, created through newGroupInstance with the group's id. Its calls send that
 * id to the cloud.
 */
package com.tuya.smart.sdk;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.sdk.api.IGetDevicesInGroupCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

public class TuyaGroup extends Business implements ITuyaGroup {

    private final long groupId;

    /**
     * Private, so instances come only from newGroupInstance and are typed as ITuyaGroup.
     */
    private TuyaGroup(long groupId) {
        this.groupId = groupId;
    }

    public static ITuyaGroup newGroupInstance(long groupId) {
        return new TuyaGroup(groupId);
    }

    /**
     * 获取群组中的设备
     */
    @Override
    public void getGroupDevList(IGetDevicesInGroupCallback callback) {
        // The reply is read as GroupDeviceBean items and passed to the callback's onSuccess.
        asyncArrayList("tuya.m.group.device.list", new JSONObject().fluentPut("groupId", groupId), GroupDeviceBean.class,
                listener(callback::onSuccess, callback::onError));
    }
}
