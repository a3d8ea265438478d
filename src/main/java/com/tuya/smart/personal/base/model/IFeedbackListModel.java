package com.tuya.smart.personal.base.model;

import com.tuyasmart.stencil.bean.FeedbackTalkBean;

import java.util.List;

/**
 * Results come as messages, not return values; the talks are then read from getFeedbackList.
 */
public interface IFeedbackListModel {

    /**
     * The thread's talks: message 1 once getFeedbackList has them, 0 on failure.
     */
    void requestFeedbackList();

    List<FeedbackTalkBean> getFeedbackList();

    void onDestroy();
}
