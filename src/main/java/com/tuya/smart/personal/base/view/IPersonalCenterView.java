/*
 * Screen side of the personal center: the names, the menu rows and a head picture refresh.
 */
package com.tuya.smart.personal.base.view;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

public interface IPersonalCenterView {

    void setNickName(String nickName);

    void setUserName(String userName);

    void updateViewWithAdapter(ArrayList<MenuBean> menuList);

    void updateHeadPic();
}
