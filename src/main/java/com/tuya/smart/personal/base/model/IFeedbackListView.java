/*
 * Screen side of a feedback thread: takes the talks to show.
 */
package com.tuya.smart.personal.base.model;

import com.tuyasmart.stencil.bean.FeedbackTalkBean;

import java.util.List;

public interface IFeedbackListView {

    void updateData(List<FeedbackTalkBean> list);
}
