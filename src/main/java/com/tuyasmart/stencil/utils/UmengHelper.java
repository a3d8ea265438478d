/*
 * Forwards an event id to Umeng's MobclickAgent for analytics counting.
 */
package com.tuyasmart.stencil.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UmengHelper {

    public static void event(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
