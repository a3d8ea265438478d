package com.tuya.smart.personal.base.model;

import com.tuya.smart.personal.base.bean.MessageBean;

import java.util.List;

public interface IMessageModel {

    /**
     * The messages: message 2 once getMessageList has them, 1 on failure.
     */
    void requestMessageList();

    /**
     * Message 4 once they are deleted, 3 on failure.
     */
    void deleteMessages(List<String> ids);

    /**
     * Holds the list that message 2 announces, so read it after that message.
     */
    List<MessageBean> getMessageList();

    void onDestroy();
}
