/*
 * Checks TuyaTimerManager's timer calls against the local cloud. One Callback object implements
 * all four callback interfaces and appends each outcome to replies in arrival order: "ok", the
 * returned task or list, or "code: message" on error. reply() waits for and removes the oldest
 * entry, so each call must be followed by its own reply() before the next, or outcomes pair with
 * the wrong call.
 */
package com.tuya.smart.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tuya.smart.android.timer.TimerTypeEnum;
import com.tuya.smart.sdk.api.IGetAllTimerWithDevIdCallback;
import com.tuya.smart.sdk.api.IGetDeviceTimerStatusCallback;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;
import com.tuya.smart.sdk.bean.TimerTaskStatus;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cloud.CloudTestCase;

public class TuyaTimerManagerTest extends CloudTestCase {

    /**
     * One timer at 07:00 with dps {"1": true}.
     */
    private static final String AT_SEVEN = "[{\"time\":\"07:00\",\"dps\":{\"1\":true}}]";

    private final TuyaTimerManager manager = new TuyaTimerManager();
    private final List<Object> replies = new ArrayList<>();
    private final Callback callback = new Callback();

    /**
     * Both list callbacks arrive through onSuccess(ArrayList); the casts in the tests decide what
     * the list holds.
     */
    private class Callback implements IResultStatusCallback, IGetTimerWithTaskCallback, IGetAllTimerWithDevIdCallback, IGetDeviceTimerStatusCallback {
        public void onSuccess() {
            replies.add("ok");
        }

        public void onSuccess(TimerTask timerTask) {
            replies.add(timerTask);
        }

        public void onSuccess(ArrayList list) {
            replies.add(list);
        }

        public void onError(String errorCode, String errorMsg) {
            replies.add(errorCode + ": " + errorMsg);
        }
    }

    @Before
    public void awaitDeviceCache() {
        // Timers here use group 101 and device ids, so each test waits until the device cache has
        // loaded them.
        await(() -> TuyaUser.getDeviceInstance().getDevList() != null && TuyaUser.getDeviceInstance().getGroupBean(101) != null);
    }

    private Object reply() {
        await(() -> !replies.isEmpty());
        return replies.remove(0);
    }

    private void ok() {
        assertEquals("ok", reply());
    }

    private List<Timer> timers(String timerName, String devId) {
        manager.getTimerWithTask(timerName, devId, callback);
        // Fetches the task by name and returns its timers in the order they were added.
        return ((TimerTask) reply()).getTimerList();
    }

    @Test
    public void addedTimersAreRead() {
        manager.addTimer("wake", "dev_lamp", "0111110", AT_SEVEN, callback);
        ok();
        // Builds the timer from a dps map and a time instead of a JSON array.
        manager.addTimerWithTask("wake", "dev_lamp", "1000001", Collections.singletonMap("1", false), "22:00", callback);
        ok();
        manager.addTimerWithTask("wake", "101", "0000000", "1", "23:00", callback);
        ok();
        manager.addTimer("wake", "101", "1111111", AT_SEVEN, TimerTypeEnum.DEVICE_GROUP, callback);
        ok();
        // The second dev_lamp timer reads back as the JSON built from the map and time: {"1":
        // false} at 22:00 gives [{"dps":{"1":false},"time":"22:00"}].
        assertEquals("[{\"dps\":{\"1\":false},\"time\":\"22:00\"}]", timers("wake", "dev_lamp").get(1).getValue());
        manager.getAllTimerWithDeviceId("101", callback);
        // Group 101 holds one wake task with the 23:00 timer first and the 1111111 timer second.
        TimerTask task = ((List<TimerTask>) reply()).get(0);
        assertEquals("wake", task.getTimerTaskStatus().getTimerName());
        assertEquals("23:00", task.getTimerList().get(0).getTime());
        assertEquals("1111111", task.getTimerList().get(1).getLoops());
    }

    @Test
    public void switchesCategoriesAndTimers() {
        manager.addTimer("switch", "dev_plug", "0000000", AT_SEVEN, callback);
        ok();
        // false turns the whole task off, read back as status 0; the int form with 1 turns it on
        // again.
        manager.operateTimerInTask("switch", "dev_plug", false, callback);
        ok();
        manager.getTimerTaskStatusWithDeviceId("dev_plug", callback);
        assertEquals(0, ((List<TimerTaskStatus>) reply()).get(0).getStatus());
        manager.operateTimerInTask("switch", "dev_plug", 1, callback);
        ok();
        manager.getTimerTaskStatusWithDeviceId("dev_plug", callback);
        assertEquals(1, ((List<TimerTaskStatus>) reply()).get(0).getStatus());
        // A single timer can be turned off by its id, leaving its status 0.
        manager.operateTimer("switch", "dev_plug", timers("switch", "dev_plug").get(0).getTimerId(), false, callback);
        ok();
        assertEquals(0, timers("switch", "dev_plug").get(0).getStatus());
    }

    @Test
    public void updatesAndRemovesTimers() {
        manager.addTimer("edit", "102", "0000000", AT_SEVEN, TimerTypeEnum.DEVICE_GROUP, callback);
        ok();
        String id = timers("edit", "102").get(0).getTimerId();
        // The longest form changes time and loops together; the shorter forms below replace loops
        // and value.
        manager.updateTimerStatus("edit", "102", id, "2", "0101010", "08:30", true, callback);
        ok();
        assertEquals("08:30", timers("edit", "102").get(0).getTime());
        manager.updateTimerStatus("edit", "102", id, "1111111", AT_SEVEN, callback);
        ok();
        assertEquals("1111111", timers("edit", "102").get(0).getLoops());
        manager.updateTimerStatus("edit", "102", id, "0000001", AT_SEVEN, TimerTypeEnum.DEVICE_GROUP, callback);
        ok();
        assertEquals("0000001", timers("edit", "102").get(0).getLoops());
        manager.removeTimer("edit", "102", id, callback);
        ok();
        assertTrue(timers("edit", "102").isEmpty());
        manager.removeTimer("edit", "102", id, TimerTypeEnum.DEVICE_GROUP, callback);
        // Removing again fails, naming the id in the error.
        assertEquals("TIMER_NOT_EXIST: no timerId " + id, reply());
    }

    @Test
    public void unknownIdsSendNothingAndDestroyedManagersAnswerNothing() {
        // Unknown device 999: neither call may put anything in replies.
        manager.removeTimer("wake", "999", "1", callback);
        manager.getTimerWithTask("wake", "999", callback);
        TuyaTimerManager destroyed = new TuyaTimerManager();
        destroyed.addTimer("late", "dev_fan", "0000000", AT_SEVEN, callback);
        // Destroyed right after asking, so the request still reaches the cloud but its callback
        // must not fire.
        destroyed.onDestroy();
        // Waits on the live manager until the late timer exists; any stray reply from the calls
        // above would be taken by timers() and break its cast.
        await(() -> !timers("late", "dev_fan").isEmpty());
        assertTrue(replies.isEmpty());
    }
}
