package com.tuya.smart.android.timer;

/**
 * 定时器所属: DEVICE 单设备, DEVICE_GROUP 群组
 */
public enum TimerTypeEnum {
    /**
     * Sent by name() as the type parameter, so renaming a constant changes the request.
     */
    DEVICE, DEVICE_GROUP
}
