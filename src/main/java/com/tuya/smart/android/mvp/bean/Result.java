/*
 * Holds an error message, an error code and an untyped result object.
 */
package com.tuya.smart.android.mvp.bean;

public class Result {

    public String error;
    public String errorCode;
    /**
     * Untyped, so callers cast it back to whatever they stored through setObj.
     */
    private Object obj;

    public String getError() {
        return error;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
