/*
 * Receives each timer category of a device with its timers, or an error code and message.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.TimerTask;

import java.util.ArrayList;

/**
 * 所有定时器任务回调
 */
public interface IGetAllTimerWithDevIdCallback {

    void onSuccess(ArrayList<TimerTask> list);

    void onError(String errorCode, String errorMsg);
}
