/*
 * At start it keeps the application context in a static field and sends three independent cloud
 * requests: the user, the device list and the group list. The replies go to TuyaSmartUserManager
 * and the TuyaUser device cache. A PersonalInfoEventModel is posted once the user is set. Every
 * failure is only logged, through loadFailed.
 */
package com.tuyasmart.stencil.app;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.user.TuyaSmartUserManager;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuyasmart.stencil.event.type.PersonalInfoEventModel;

import de.greenrobot.event.EventBus;

/**
 * At the start the signed-in user, devices and groups are loaded from the cloud.
 */
public class StencilApp extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code reading StencilApp.context during the requests below finds it.
        context = this;
        Business business = new Business();
        business.asyncRequest("tuya.m.user.get", new JSONObject(), User.class, Business.listener(user -> {
            TuyaSmartUserManager.getInstance().setUser(user);
            // Posted after setUser so that subscribers read the new user.
            EventBus.getDefault().post(new PersonalInfoEventModel());
        }, StencilApp::loadFailed));
        // The three requests are not ordered with one another. Until a list arrives, the cache
        // keeps its empty list.
        business.asyncArrayList("tuya.m.device.list", new JSONObject(), DeviceBean.class,
                Business.listener(TuyaUser.getDeviceInstance()::setDevList, StencilApp::loadFailed));
        business.asyncArrayList("tuya.m.group.list", new JSONObject(), GroupBean.class,
                Business.listener(TuyaUser.getDeviceInstance()::setGroupList, StencilApp::loadFailed));
    }

    private static void loadFailed(String errorCode, String errorMsg) {
        L.d("StencilApp", "load failed: " + errorCode + " " + errorMsg);
    }
}
