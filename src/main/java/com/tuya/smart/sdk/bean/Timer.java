/*
 * One timer held as public fields with getters. time, loops and value are kept as unparsed
 * strings, and status is an int.
 */
package com.tuya.smart.sdk.bean;

/**
 * 定时器: 时间, 循环规则, 指令 (value) 及开关状态
 */
public class Timer {

    public String timerId;
    public String time;
    public String loops;
    public String value;
    public int status;

    public String getTimerId() {
        return timerId;
    }

    public String getTime() {
        return time;
    }

    public String getLoops() {
        return loops;
    }

    public String getValue() {
        return value;
    }

    public int getStatus() {
        return status;
    }
}
