/*
 * Receives a group's devices from TuyaGroup.getGroupDevList, or an error code and message.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

/**
 * 群组设备回调
 */
public interface IGetDevicesInGroupCallback {

    void onSuccess(List<GroupDeviceBean> list);

    void onError(String errorCode, String errorMsg);
}
