package com.tuyasmart.stencil.app;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.TuyaSmartUserManager;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuyasmart.stencil.event.type.PersonalInfoEventModel;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * The app: at its start the signed-in user and the account's devices and groups are loaded from
 * the cloud.
 */
public class StencilApp extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        Business business = new Business();
        business.asyncRequest("tuya.m.user.get", new JSONObject(), User.class, new Loaded<User>() {
            @Override
            public void onSuccess(BusinessResponse bizResponse, User bizResult, String apiName) {
                TuyaSmartUserManager.getInstance().setUser(bizResult);
                EventBus.getDefault().post(new PersonalInfoEventModel());
            }
        });
        business.asyncArrayList("tuya.m.device.list", new JSONObject(), DeviceBean.class, new Loaded<ArrayList<DeviceBean>>() {
            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<DeviceBean> bizResult, String apiName) {
                TuyaUser.getDeviceInstance().setDevList(bizResult);
            }
        });
        business.asyncArrayList("tuya.m.group.list", new JSONObject(), GroupBean.class, new Loaded<ArrayList<GroupBean>>() {
            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<GroupBean> bizResult, String apiName) {
                TuyaUser.getDeviceInstance().setGroupList(bizResult);
            }
        });
    }

    private abstract static class Loaded<T> implements Business.ResultListener<T> {
        @Override
        public void onFailure(BusinessResponse bizResponse, T bizResult, String apiName) {
        }
    }
}
