/*
 * Pairs a timer category's status with its timers. Both fields are fixed at construction, but the
 * list that getTimerList returns can still be changed.
 */
package com.tuya.smart.sdk.bean;

import java.util.ArrayList;

/**
 * 定时器分类及其定时器
 */
public class TimerTask {

    private final TimerTaskStatus timerTaskStatus;
    private final ArrayList<Timer> timerList;

    public TimerTask(TimerTaskStatus timerTaskStatus, ArrayList<Timer> timerList) {
        this.timerTaskStatus = timerTaskStatus;
        this.timerList = timerList;
    }

    public TimerTaskStatus getTimerTaskStatus() {
        return timerTaskStatus;
    }

    public ArrayList<Timer> getTimerList() {
        return timerList;
    }
}
