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

    private static final String AT_SEVEN = "[{\"time\":\"07:00\",\"dps\":{\"1\":true}}]";

    private final TuyaTimerManager manager = new TuyaTimerManager();
    private final List<Object> replies = new ArrayList<>();

    private final IResultStatusCallback status = new IResultStatusCallback() {
        @Override
        public void onSuccess() {
            replies.add("ok");
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            replies.add(errorCode + ": " + errorMsg);
        }
    };

    private final Callback read = new Callback();

    private class Callback implements IGetTimerWithTaskCallback, IGetAllTimerWithDevIdCallback, IGetDeviceTimerStatusCallback {
        @Override
        public void onSuccess(TimerTask timerTask) {
            replies.add(timerTask);
        }

        @Override
        public void onSuccess(ArrayList list) {
            replies.add(list);
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            status.onError(errorCode, errorMsg);
        }
    }

    /** The devices and groups come from the cloud at the app's start. */
    @Before
    public void awaitDeviceCache() {
        await(() -> TuyaUser.getDeviceInstance().getDevList() != null && TuyaUser.getDeviceInstance().getGroupBean(101) != null);
    }

    private Object reply() {
        await(() -> !replies.isEmpty());
        return replies.remove(0);
    }

    private List<Timer> timers(String timerName, String devId) {
        manager.getTimerWithTask(timerName, devId, read);
        return ((TimerTask) reply()).getTimerList();
    }

    @Test
    public void addedTimersAreRead() {
        manager.addTimer("wake", "dev_lamp", "0111110", AT_SEVEN, status);
        assertEquals("ok", reply());
        manager.addTimerWithTask("wake", "dev_lamp", "1000001", Collections.singletonMap("1", false), "22:00", status);
        assertEquals("ok", reply());
        manager.addTimerWithTask("night", "101", "0000000", "1", "23:00", status);
        assertEquals("ok", reply());
        manager.addTimer("night", "101", "1111111", AT_SEVEN, TimerTypeEnum.DEVICE_GROUP, status);
        assertEquals("ok", reply());
        List<Timer> wake = timers("wake", "dev_lamp");
        assertEquals("07:00", wake.get(0).getTime());
        assertEquals("[{\"dps\":{\"1\":false},\"time\":\"22:00\"}]", wake.get(1).getValue());
        manager.getAllTimerWithDeviceId("101", read);
        TimerTask night = ((List<TimerTask>) reply()).get(0);
        assertEquals("night", night.getTimerTaskStatus().getTimerName());
        assertEquals("23:00", night.getTimerList().get(0).getTime());
        assertEquals("1111111", night.getTimerList().get(1).getLoops());
        manager.getTimerTaskStatusWithDeviceId("dev_lamp", read);
        TimerTaskStatus wakeStatus = ((List<TimerTaskStatus>) reply()).get(0);
        assertEquals("wake", wakeStatus.getTimerName());
        assertEquals(1, wakeStatus.getStatus());
    }

    @Test
    public void switchesCategoriesAndTimers() {
        manager.addTimer("switch", "dev_plug", "0000000", AT_SEVEN, status);
        assertEquals("ok", reply());
        manager.operateTimerInTask("switch", "dev_plug", false, status);
        assertEquals("ok", reply());
        manager.getTimerTaskStatusWithDeviceId("dev_plug", read);
        assertEquals(0, ((List<TimerTaskStatus>) reply()).get(0).getStatus());
        manager.operateTimerInTask("switch", "dev_plug", 1, status);
        assertEquals("ok", reply());
        manager.getAllTimerWithDeviceId("dev_plug", read);
        TimerTask task = ((List<TimerTask>) reply()).get(0);
        assertEquals(1, task.getTimerTaskStatus().getStatus());
        manager.operateTimer("switch", "dev_plug", task.getTimerList().get(0).getTimerId(), false, status);
        assertEquals("ok", reply());
        assertEquals(0, timers("switch", "dev_plug").get(0).getStatus());
    }

    @Test
    public void updatesAndRemovesTimers() {
        manager.addTimer("edit", "102", "0000000", AT_SEVEN, TimerTypeEnum.DEVICE_GROUP, status);
        assertEquals("ok", reply());
        manager.addTimer("edit", "102", "0000000", AT_SEVEN, TimerTypeEnum.DEVICE_GROUP, status);
        assertEquals("ok", reply());
        List<Timer> timers = timers("edit", "102");
        String first = timers.get(0).getTimerId();
        String second = timers.get(1).getTimerId();
        manager.updateTimerStatus("edit", "102", first, "2", "0101010", "08:30", true, status);
        assertEquals("ok", reply());
        manager.updateTimerStatus("edit", "102", second, "1111111", AT_SEVEN, status);
        assertEquals("ok", reply());
        timers = timers("edit", "102");
        assertEquals("08:30", timers.get(0).getTime());
        assertEquals("[{\"dps\":{\"2\":true},\"time\":\"08:30\"}]", timers.get(0).getValue());
        assertEquals("1111111", timers.get(1).getLoops());
        manager.updateTimerStatus("edit", "102", second, "0000001", AT_SEVEN.replace("07:00", "09:00"), TimerTypeEnum.DEVICE_GROUP, status);
        assertEquals("ok", reply());
        assertEquals("09:00", timers("edit", "102").get(1).getTime());
        manager.removeTimer("edit", "102", first, status);
        assertEquals("ok", reply());
        manager.removeTimer("edit", "102", second, TimerTypeEnum.DEVICE_GROUP, status);
        assertEquals("ok", reply());
        assertTrue(timers("edit", "102").isEmpty());
    }

    @Test
    public void refusedUnknownAndDestroyed() {
        manager.operateTimer("wake", "dev_fan", "404", true, status);
        assertEquals("TIMER_NOT_EXIST: no timerId 404", reply());
        manager.addTimer("wake", "dev_fan", "0000000", "not json", TimerTypeEnum.DEVICE, status);
        assertTrue(reply().toString().startsWith("INSTRUCT_ERROR"));
        // 999 is neither a device nor a group: nothing is sent, so only the later call answers.
        manager.removeTimer("wake", "999", "1", status);
        manager.getTimerWithTask("wake", "999", read);
        manager.addTimer("wake", "dev_fan", "0000000", AT_SEVEN, TimerTypeEnum.DEVICE, status);
        assertEquals("ok", reply());
        assertTrue(replies.isEmpty());
        // A device's id read as a group is refused by the cloud.
        manager.getAllTimerWithDeviceId("dev_fan", TimerTypeEnum.DEVICE_GROUP, read);
        assertEquals("DEVICE_NOT_EXIST: no device or group dev_fan", reply());
        TuyaTimerManager destroyed = new TuyaTimerManager();
        destroyed.addTimer("late", "dev_fan", "0000000", AT_SEVEN, status);
        destroyed.onDestroy();
        await(() -> !timers("late", "dev_fan").isEmpty());
        assertTrue(replies.isEmpty());
    }
}
