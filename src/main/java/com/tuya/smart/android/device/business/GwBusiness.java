/*
 * Requests a gateway pairing token from the cloud, parsed into an ActiveTokenBean and delivered to
 * the listener on the main thread.
 */
package com.tuya.smart.android.device.business;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.device.bean.ActiveTokenBean;
import com.tuya.smart.android.network.Business;

public class GwBusiness extends Business {

    /**
     * 获取网关配网 token
     */
    public void getGWConfigToken(ResultListener<ActiveTokenBean> listener) {
        // With pid null, fastjson's default serialization leaves the pid key out of the request
        // body.
        getGWConfigToken(null, listener);
    }

    public void getGWConfigToken(String pid, ResultListener<ActiveTokenBean> listener) {
        asyncRequest("tuya.m.device.token.create", new JSONObject().fluentPut("pid", pid), ActiveTokenBean.class, listener);
    }
}
