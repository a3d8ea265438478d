/*
 * One timed point, a time and the dp values to set then; fastjson writes it through its getters
 * into the instruction JSON NewTimerBusiness sends.
 */
package com.tuya.smart.android.timer.response;

import java.util.Map;

/**
 * 定时点: 时间及其 dp 指令
 */
public class DpTimerPointBean {

    private final String time;
    private final Map<String, Object> dps;

    public DpTimerPointBean(String time, Map<String, Object> dps) {
        this.time = time;
        this.dps = dps;
    }

    public String getTime() {
        return time;
    }

    public Map<String, Object> getDps() {
        return dps;
    }
}
