package com.tuya.smart.sdk.api.bluemesh;

/**
 * 蓝牙 mesh 配网器
 */
public interface ITuyaBlueMeshActivator {
}
