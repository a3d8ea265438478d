/*
 * Requests a mesh pairing token through one cloud API, with overloads that send more of the node's
 * identity: the mesh id alone, with the node id, or with product key, uuid and encrypted auth key
 * plus an optional version. Each reply is parsed into an ActiveTokenBean.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.device.bean.ActiveTokenBean;
import com.tuya.smart.android.network.Business;

/**
 * 蓝牙 mesh 配网 token
 */
public class MeshTokenBusiness extends Business {

    public void getMeshToken(String meshId, ResultListener<ActiveTokenBean> l) {
        asyncRequest("tuya.m.mesh.token.create", new JSONObject().fluentPut("meshId", meshId), ActiveTokenBean.class, l);
    }

    public void getMeshToken(String meshId, String nodeId, ResultListener<ActiveTokenBean> l) {
        asyncRequest("tuya.m.mesh.token.create", new JSONObject().fluentPut("meshId", meshId).fluentPut("nodeId", nodeId), ActiveTokenBean.class, l);
    }

    public void getMeshToken(String productKey, String meshId, String nodeId, String uuid, String encryptedAuthKey, ResultListener<ActiveTokenBean> l) {
        // Passes a null version, so no version key is sent.
        getMeshToken(productKey, meshId, nodeId, uuid, encryptedAuthKey, null, l);
    }

    public void getMeshToken(String productKey, String meshId, String nodeId, String uuid, String encryptedAuthKey, String version, ResultListener<ActiveTokenBean> l) {
        // These five values go in even when null.
        JSONObject params = new JSONObject().fluentPut("productKey", productKey).fluentPut("meshId", meshId).fluentPut("nodeId", nodeId)
                .fluentPut("uuid", uuid).fluentPut("encryptedAuthKey", encryptedAuthKey);
        // version is added only when non-null.
        if (version != null) {
            params.put("version", version);
        }
        asyncRequest("tuya.m.mesh.token.create", params, ActiveTokenBean.class, l);
    }
}
