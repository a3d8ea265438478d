/*
 * Screen side of the message list: shows messages and starts screens from intents.
 */
package com.tuya.smart.personal.base.model;

import android.content.Intent;

import com.tuya.smart.personal.base.bean.MessageBean;

import java.util.List;

public interface IMessageView {

    void updateData(List<MessageBean> list);

    void gotoActivity(Intent intent);
}
