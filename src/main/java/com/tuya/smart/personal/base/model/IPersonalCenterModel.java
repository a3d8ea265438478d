package com.tuya.smart.personal.base.model;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

/**
 * The names and the menu come back at once; only the FAQ address arrives later.
 */
public interface IPersonalCenterModel {

    String getNickName();

    String getUserName();

    /**
     * The menu; the FAQ address follows from the cloud as message 4.
     */
    ArrayList<MenuBean> getMenuList();

    void onDestroy();
}
