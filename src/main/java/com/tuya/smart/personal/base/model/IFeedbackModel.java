package com.tuya.smart.personal.base.model;

/**
 * Unlike IFeedbackListModel, the thread list travels in message 2 itself, not through a getter.
 */
public interface IFeedbackModel {

    /**
     * The feedback threads: message 2 with the list, 1 on failure.
     */
    void loadFeedbackList();

    void onDestroy();
}
