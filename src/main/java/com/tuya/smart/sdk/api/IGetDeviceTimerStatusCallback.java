/*
 * Receives the on/off state of each timer category, or an error code and message.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.TimerTaskStatus;

import java.util.ArrayList;

/**
 * 定时器分类状态回调
 */
public interface IGetDeviceTimerStatusCallback {

    void onSuccess(ArrayList<TimerTaskStatus> list);

    void onError(String errorCode, String errorMsg);
}
