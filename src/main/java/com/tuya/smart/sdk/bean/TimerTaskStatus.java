/*
 * Immutable: a timer category's name and its on/off status, both set once in the constructor.
 */
package com.tuya.smart.sdk.bean;

/**
 * 定时器分类的开关状态, 1 开启, 0 关闭
 */
public class TimerTaskStatus {

    private final String timerName;
    private final int status;

    public TimerTaskStatus(String timerName, int status) {
        this.timerName = timerName;
        this.status = status;
    }

    public String getTimerName() {
        return timerName;
    }

    public int getStatus() {
        return status;
    }
}
