package com.tuyasmart.stencil.bean;

/**
 * A talk of a feedback thread; a thread is shown by its latest talk.
 */
public class FeedbackTalkBean {

    public String hdId;
    public int hdType;
    public String content;
    /**
     * The talk's creation time; a thread is shown by its latest talk.
     */
    public long ctime;

    public String getHdId() {
        return hdId;
    }

    public int getHdType() {
        return hdType;
    }

    @Override
    public String toString() {
        return content;
    }
}
