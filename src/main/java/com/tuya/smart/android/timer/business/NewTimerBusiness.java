/*
 * Builds the cloud calls that add, update, switch, remove and list timers for a device or group,
 * keyed by devId and a category name. params fills the shared keys, and instruct turns one dp
 * value at one time into the instruction JSON that the add and update overloads send. Replies
 * arrive through Business on the main thread as Boolean, JSONObject or timer list beans.
 */
package com.tuya.smart.android.timer.business;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.timer.TimerTypeEnum;
import com.tuya.smart.android.timer.response.CategoryStatusBean;
import com.tuya.smart.android.timer.response.DpTimerListBean;
import com.tuya.smart.android.timer.response.DpTimerPointBean;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 定时器云端接口: timers are kept per device or group id and per category (the timer name).
 */
public class NewTimerBusiness extends Business {

    /**
     * type is added only when given, so the v1 add and the category status update never send it; a
     * null timerName leaves category out under fastjson's default serialization.
     */
    private static JSONObject params(String devId, String timerName, TimerTypeEnum type) {
        JSONObject params = new JSONObject().fluentPut("devId", devId).fluentPut("category", timerName);
        if (type != null) {
            params.put("type", type.name());
        }
        return params;
    }

    /** A one-point instruction that sets dpId to value at time. */
    private static String instruct(String dpId, String time, boolean value) {
        // Example: dpId "1", time "08:00", value true give a one-element array whose point has
        // time "08:00" and dps mapping "1" to true. The result is JSON text, so the request
        // carries it as a string value.
        return JSONObject.toJSONString(Collections.singletonList(new DpTimerPointBean(time, Collections.singletonMap(dpId, value))));
    }

    public void addTimer(String devId, String timerName, String loops, String instruct, ResultListener<Boolean> l) {
        // Uses the v1 API with a Boolean reply and sends no type, unlike the other add overloads.
        asyncRequest("tuya.m.timer.add.v1", params(devId, timerName, null).fluentPut("loops", loops).fluentPut("instruct", instruct), Boolean.class, l);
    }

    public void addTimer(String devId, String timerName, String loops, String dpId, String time, boolean value,
                         TimerTypeEnum type, ResultListener<JSONObject> l) {
        // Shorthand for a single dp point; the instruction string is built by instruct.
        addTimer(devId, timerName, loops, instruct(dpId, time, value), type, l);
    }

    public void addTimer(String devId, String timerName, String loops, String instruct, TimerTypeEnum type, ResultListener<JSONObject> l) {
        // The reply is kept as a JSONObject rather than parsed into a bean.
        asyncRequest("tuya.m.timer.add", params(devId, timerName, type).fluentPut("loops", loops).fluentPut("instruct", instruct), JSONObject.class, l);
    }

    public void getCategoryTimerTaskStatus(String devId, ResultListener<ArrayList<CategoryStatusBean>> l) {
        // The reply must be an array; each element becomes a CategoryStatusBean of timer name and
        // status.
        asyncArrayList("tuya.m.timer.category.status", new JSONObject().fluentPut("devId", devId), CategoryStatusBean.class, l);
    }

    public void updateCategoryTimerTaskStatus(String timerName, String devId, boolean isOpen, ResultListener<Boolean> l) {
        // Maps the switch to the int status this API takes: true to 1, false to 0.
        updateCategoryTimerTaskStatus(timerName, devId, isOpen ? 1 : 0, l);
    }

    public void updateCategoryTimerTaskStatus(String timerName, String devId, int status, ResultListener<Boolean> l) {
        asyncRequest("tuya.m.timer.category.status.update", params(devId, timerName, null).fluentPut("status", status), Boolean.class, l);
    }

    public void updateTimerTaskStatus(String devId, String timerName, String timerId, boolean isOpen, TimerTypeEnum type, ResultListener<Boolean> l) {
        // Unlike the category update, status is sent here as a boolean, not 1 or 0.
        asyncRequest("tuya.m.timer.status.update", params(devId, timerName, type).fluentPut("timerId", timerId).fluentPut("status", isOpen), Boolean.class, l);
    }

    public void removeTimerTask(String devId, String timerName, String timerId, TimerTypeEnum type, ResultListener<Boolean> l) {
        // Removes the one timer named by timerId within the category.
        asyncRequest("tuya.m.timer.remove", params(devId, timerName, type).fluentPut("timerId", timerId), Boolean.class, l);
    }

    public void updateTimerTask(String devId, String timerName, String timerId, String dpId, String loops, String time,
                                boolean value, TimerTypeEnum type, ResultListener<JSONObject> l) {
        updateTimerTask(devId, timerName, timerId, loops, instruct(dpId, time, value), type, l);
    }

    public void updateTimerTask(String devId, String timerName, String timerId, String loops, String instruct,
                                TimerTypeEnum type, ResultListener<JSONObject> l) {
        // Replaces the loops and instruction of the timer named by timerId.
        asyncRequest("tuya.m.timer.update", params(devId, timerName, type).fluentPut("timerId", timerId)
                .fluentPut("loops", loops).fluentPut("instruct", instruct), JSONObject.class, l);
    }

    public void getCategoryTimerList(String devId, String timerName, TimerTypeEnum type, ResultListener<DpTimerListBean> l) {
        // Fetches one category's name, status and timers.
        asyncRequest("tuya.m.timer.category.get", params(devId, timerName, type), DpTimerListBean.class, l);
    }

    public void getAllTimerTask(String devId, TimerTypeEnum type, ResultListener<ArrayList<DpTimerListBean>> l) {
        // Passes a null timerName so no category is sent; the reply array holds one
        // DpTimerListBean per category.
        asyncArrayList("tuya.m.timer.all", params(devId, null, type), DpTimerListBean.class, l);
    }
}
