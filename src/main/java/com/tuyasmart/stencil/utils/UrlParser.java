/*
 * Wraps one address and opens it with an ACTION_VIEW intent. getProtocolUrl joins the app's scheme
 * and a name with "://".
 */
package com.tuyasmart.stencil.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens a web address, or an in-app page by its protocol address, which the page declares in the
 * manifest.
 */
public class UrlParser {

    private static final String SCHEME = "tuyasmart";

    private final String url;

    public UrlParser(String url) {
        this.url = url;
    }

    public static String getProtocolUrl(String name) {
        return SCHEME + "://" + name;
    }

    public void startActivity(Context context) {
        startActivity(context, false);
    }

    public void startActivity(Context context, boolean finish) {
        // Null or empty addresses are ignored, so callers need not check them.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (url.startsWith(SCHEME + ":")) {
            // Pinning the package keeps in-app addresses in this app, even if other apps claim the
            // same scheme.
            intent.setPackage(context.getPackageName());
        }
        if (!(context instanceof Activity)) {
            // Android requires NEW_TASK when starting from a context that is not an activity.
            // finish applies only to an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (finish) {
            ((Activity) context).finish();
        }
        // The caller may already be finished here; that still works because finish only schedules
        // the close.
        context.startActivity(intent);
    }
}
