package com.tuya.smart.sdk.api.bluemesh;

/**
 * 蓝牙 mesh 配网回调
 */
public interface IBlueMeshActivatorListener {
}
