package com.tuya.smart.personal.base.bean;

/**
 * A message, with a picture, a video or an action address where it has one.
 */
public class MessageBean {

    public String id;
    public String msgContent;
    public String pic;
    public String video;
    public String actionUrl;

    /**
     * Rows built from toString show only the message content.
     */
    @Override
    public String toString() {
        return msgContent;
    }
}
