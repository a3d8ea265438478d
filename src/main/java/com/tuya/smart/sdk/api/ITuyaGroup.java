/*
 * A group handle; TuyaGroup implements it for one group id.
 */
package com.tuya.smart.sdk.api;

/**
 * 群组
 */
public interface ITuyaGroup {

    void getGroupDevList(IGetDevicesInGroupCallback callback);
}
