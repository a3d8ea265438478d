/*
 * Takes the share users for GroupShareEditActivity's list.
 */
package com.tuya.smart.personal.base.view.share;

import com.tuya.smart.sdk.bean.DevShareUserBean;

import java.util.List;

public interface IDevShareEditView {

    void updateShareList(List<DevShareUserBean> list);
}
