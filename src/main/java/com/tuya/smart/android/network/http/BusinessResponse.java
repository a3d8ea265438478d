/*
 * Holds a cloud reply's success flag, error code and message, and the raw result that Business
 * converts to the caller's type.
 */
package com.tuya.smart.android.network.http;

public class BusinessResponse {

    public boolean success;
    public String errorCode;
    public String errorMsg;
    public Object result;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
