/*
 * Adds the category's timers to its name and status, as parsed from the category get and all-timer
 * replies.
 */
package com.tuya.smart.android.timer.response;

import com.tuya.smart.sdk.bean.Timer;

import java.util.ArrayList;

/**
 * 定时器分类及其定时器
 */
public class DpTimerListBean extends CategoryStatusBean {

    public ArrayList<Timer> timers;

    public ArrayList<Timer> getTimers() {
        return timers;
    }
}
