/*
 * Screen side of the feedback threads: takes the talks to show.
 */
package com.tuya.smart.personal.base.model;

import com.tuyasmart.stencil.bean.FeedbackTalkBean;

import java.util.ArrayList;

public interface IFeedbackView {

    void updateData(ArrayList<FeedbackTalkBean> list);
}
