/*
 * Shows a head picture, nickname, user name, a settings button and a menu list. Taps go to the
 * presenter, which loads the menu once in onCreate and refreshes the user's names on each resume.
 */
package com.tuya.smart.personal.base.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tuya.smart.personal.base.view.IPersonalCenterView;
import com.tuyasmart.stencil.R;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

import unnamed.PersonalCenterPresenter;

/**
 * The launcher: the signed-in user, the settings entry and the menu.
 */
public class PersonalCenterActivity extends BaseActivity implements IPersonalCenterView {

    PersonalCenterPresenter presenter;
    ImageView head;
    TextView nickName;
    TextView userName;
    ListView menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        head = add(new ImageView(this));
        nickName = text();
        userName = text();
        // The listener reads presenter when tapped, after attach has set it.
        head.setOnClickListener(v -> presenter.gotoPersonalInfo());
        button(R.string.settings, v -> presenter.gotoSettings());
        menu = list((parent, view, position, id) -> presenter.onMenuClick(position));
        presenter = attach(new PersonalCenterPresenter(this, this));
        // Shows the fixed head drawable; the presenter may call updateHeadPic again later.
        updateHeadPic();
        presenter.loadMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes to the front, including right after onCreate, so the
        // names are refreshed then.
        presenter.refreshUserInfo();
    }

    @Override
    public void setNickName(String nickName) {
        this.nickName.setText(nickName);
    }

    @Override
    public void setUserName(String userName) {
        this.userName.setText(userName);
    }

    @Override
    public void updateViewWithAdapter(ArrayList<MenuBean> menuList) {
        show(menu, menuList);
    }

    @Override
    public void updateHeadPic() {
        head.setImageResource(R.drawable.head);
    }
}
