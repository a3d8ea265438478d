/*
 * Gives presenters a main-thread handler that routes messages to handleMessage, optional EventBus
 * registration, and a teardown that drops pending messages and unregisters.
 */
package com.tuya.smart.android.mvp.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import de.greenrobot.event.EventBus;

/**
 * Models answer through mHandler, on the main thread.
 */
public class BasePresenter implements Handler.Callback {

    protected final Handler mHandler = new Handler(Looper.getMainLooper(), this);

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false leaves every message unconsumed; subclasses override this to handle
        // their models' answers.
        return false;
    }

    protected void initEventBus() {
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        // A null token removes every pending callback and message, so queued answers never reach a
        // destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        // The check lets onDestroy run safely when initEventBus was never called.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
