package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics service's library, which is served only as Android archives that
 * this build can't use: it records each event instead of sending it.
 */
public class MobclickAgent {

    public static final List<String> EVENTS = new ArrayList<>();

    /**
     * The context goes unused here, while Umeng's agent needs it to send the event.
     */
    public static void onEvent(Context context, String eventId) {
        EVENTS.add(eventId);
    }
}
