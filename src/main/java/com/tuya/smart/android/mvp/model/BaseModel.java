package com.tuya.smart.android.mvp.model;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.android.network.Business;
import com.tuyasmart.stencil.utils.MessageUtil;

public class BaseModel {

    protected final Context mContext;
    protected final Handler mHandler;
    /**
     * Each model owns its Business, and onDestroy marks it so that replies arriving later are
     * dropped.
     */
    protected final Business business = new Business();

    public BaseModel(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    /**
     * A listener that answers message success with the result, or message failure with the
     * cloud's code and message.
     */
    protected <T> Business.ResultListener<T> answer(int success, int failure) {
        // onAnswer runs before the success message is sent, so a model's stored copy is already
        // set when the presenter handles it.
        return Business.listener(result -> {
            onAnswer(success, result);
            mHandler.sendMessage(MessageUtil.getResultMessage(success, result));
        }, (code, msg) -> mHandler.sendMessage(MessageUtil.getCallFailMessage(failure, code, msg)));
    }

    /** A model that keeps what the cloud answered takes it here, before its presenter hears. */
    protected void onAnswer(int what, Object result) {
    }

    public void onDestroy() {
        business.onDestroy();
    }
}
