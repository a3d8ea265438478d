/*
 * Gives access to the single TuyaSmartDevice cache, created when the class loads.
 */
package com.tuya.smart.sdk;

public class TuyaUser {

    private static final TuyaSmartDevice DEVICE_INSTANCE = new TuyaSmartDevice();

    /**
     * 设备缓存
     */
    public static TuyaSmartDevice getDeviceInstance() {
        return DEVICE_INSTANCE;
    }
}
