/*
 * Receives the users a group is shared with, from TuyaDeviceShare, or an error.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DevShareUserBean;

import java.util.List;

/**
 * 群组共享用户回调
 */
public interface IQueryGroupShareUserListCallback {

    void onSuccess(List<DevShareUserBean> list);

    void onError(String errorCode, String errorMsg);
}
