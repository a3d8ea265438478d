/*
 * Signals success without a value, or an error code and message.
 */
package com.tuya.smart.sdk.api;

/**
 * 操作结果回调
 */
public interface IResultStatusCallback {

    void onSuccess();

    void onError(String errorCode, String errorMsg);
}
