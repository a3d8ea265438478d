/*
 * A timer category's name and its int status, parsed from the category status reply.
 */
package com.tuya.smart.android.timer.response;

/**
 * 定时器分类及其开关状态
 */
public class CategoryStatusBean {

    public String timerName;
    public int status;

    public String getTimerName() {
        return timerName;
    }

    public int getStatus() {
        return status;
    }
}
