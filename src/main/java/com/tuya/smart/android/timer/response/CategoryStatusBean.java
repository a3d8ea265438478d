package com.tuya.smart.android.timer.response;

/**
 * 定时器分类及其开关状态
 */
public class CategoryStatusBean {

    private String timerName;
    private int status;

    public String getTimerName() {
        return timerName;
    }

    public void setTimerName(String timerName) {
        this.timerName = timerName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
