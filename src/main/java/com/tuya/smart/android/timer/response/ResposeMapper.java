/*
 * Turns parsed timer replies into TimerTaskStatus and TimerTask objects, copying each name and
 * status and, for tasks, the timer list.
 */
package com.tuya.smart.android.timer.response;

import com.tuya.smart.sdk.bean.TimerTask;
import com.tuya.smart.sdk.bean.TimerTaskStatus;

import java.util.ArrayList;

/**
 * 将云端返回转换为回调模型
 */
public class ResposeMapper {

    public static ArrayList<TimerTaskStatus> timerTaskList(ArrayList<CategoryStatusBean> beans) {
        ArrayList<TimerTaskStatus> list = new ArrayList<>();
        // An empty list gives an empty result; a null list throws NullPointerException here.
        for (CategoryStatusBean bean : beans) {
            list.add(new TimerTaskStatus(bean.getTimerName(), bean.getStatus()));
        }
        return list;
    }

    public static TimerTask timerTask(DpTimerListBean bean) {
        // Name and status go into the TimerTaskStatus; the bean's timers list is handed over as
        // is.
        return new TimerTask(new TimerTaskStatus(bean.getTimerName(), bean.getStatus()), bean.getTimers());
    }

    public static ArrayList<TimerTask> timerTaskArrayList(ArrayList<DpTimerListBean> beans) {
        ArrayList<TimerTask> list = new ArrayList<>();
        for (DpTimerListBean bean : beans) {
            // Each element goes through timerTask, so order is kept one to one.
            list.add(timerTask(bean));
        }
        return list;
    }
}
