/*
 * Group share calls to the cloud made through the Business base. Each method sends an API name and
 * a JSON body of ids, and passes the callback's onSuccess and onError to listener. The single
 * shared instance is created when the class loads.
 */
package com.tuya.smart.sdk;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.sdk.api.IQueryGroupShareUserListCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.DevShareUserBean;

/**
 * 共享
 */
public class TuyaDeviceShare extends Business {

    private static final TuyaDeviceShare INSTANCE = new TuyaDeviceShare();

    public static TuyaDeviceShare getInstance() {
        return INSTANCE;
    }

    /**
     * 获取群组的共享用户
     */
    public void queryGroupShareUserList(long groupId, IQueryGroupShareUserListCallback callback) {
        // The reply is read as a list of DevShareUserBean for the callback.
        asyncArrayList("tuya.m.group.share.list", new JSONObject().fluentPut("groupId", groupId), DevShareUserBean.class,
                listener(callback::onSuccess, callback::onError));
    }

    /**
     * 移除群组的共享用户
     */
    public void removeGroupShare(long groupId, long relationId, IResultStatusCallback callback) {
        // The Boolean reply is ignored: the lambda calls onSuccess whatever value removed holds.
        asyncRequest("tuya.m.group.share.remove", new JSONObject().fluentPut("groupId", groupId).fluentPut("relationId", relationId),
                Boolean.class, listener(removed -> callback.onSuccess(), callback::onError));
    }
}
