/*
 * Starts an activity, with or without a result, then runs the shared after-steps in done: an
 * optional fade and an optional finish of the caller. gotoActivity builds an explicit intent for a
 * class and goes through startActivity.
 */
package com.tuyasmart.stencil.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * The int picks a transition (0: the default), the boolean finishes the caller.
 */
public class ActivityUtils {

    public static void gotoActivity(Activity activity, Class<?> target, int transition, boolean finish) {
        startActivity(activity, new Intent(activity, target), transition, finish);
    }

    public static void startActivity(Activity activity, Intent intent, int transition, boolean finish) {
        activity.startActivity(intent);
        done(activity, transition, finish);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, int transition, boolean finish) {
        activity.startActivityForResult(intent, requestCode);
        done(activity, transition, finish);
    }

    private static void done(Activity activity, int transition, boolean finish) {
        if (transition != 0) {
            // Every non-zero value gives the same fade pair. overridePendingTransition must come
            // right after the start call to apply to it.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        if (finish) {
            activity.finish();
        }
    }
}
