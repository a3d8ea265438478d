/*
 * Receives a single timer task, or an error code and message.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.TimerTask;


/**
 * 定时器任务回调
 */
public interface IGetTimerWithTaskCallback {

    void onSuccess(TimerTask timerTask);

    void onError(String errorCode, String errorMsg);
}
