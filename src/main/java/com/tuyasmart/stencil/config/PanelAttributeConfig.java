package com.tuyasmart.stencil.config;

import android.content.Context;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.stencil.R;

/**
 * What a device supports: the app's resource switch and a bit of the device's attributes.
 */
public class PanelAttributeConfig {

    public static boolean isSupportEcho(Context context, DeviceBean dev) {
        return isSupport(context, R.bool.is_echo_support, dev, 0x1);
    }

    public static boolean isSupportGoogleHome(Context context, DeviceBean dev) {
        return isSupport(context, R.bool.is_google_home_support, dev, 0x2);
    }

    /**
     * The app's boolean resource and the device bit must both hold, and a null device never
     * qualifies. For example, attribute 2 supports Google Home only.
     */
    private static boolean isSupport(Context context, int switchId, DeviceBean dev, int bit) {
        return context.getResources().getBoolean(switchId) && dev != null && (dev.getAttribute() & bit) != 0;
    }
}
