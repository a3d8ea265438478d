/*
 * Builds Android Messages whose obj is a Result. The success form carries a value, and the failure
 * form carries an error code and text.
 */
package com.tuyasmart.stencil.utils;

import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;

public class MessageUtil {

    public static Message getResultMessage(int what, Object obj) {
        Result result = new Result();
        result.setObj(obj);
        // Message.obtain reuses pooled messages. With a null target, the message must go out
        // through a Handler.
        return Message.obtain(null, what, result);
    }

    public static Message getCallFailMessage(int what, String code, String msg) {
        Result result = new Result();
        result.errorCode = code;
        result.error = msg;
        return Message.obtain(null, what, result);
    }
}
