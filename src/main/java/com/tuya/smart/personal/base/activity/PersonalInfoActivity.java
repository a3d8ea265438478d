/*
 * Shows the signed-in user's nickname, login name and mobile number, one text line each, read once
 * when the screen is created.
 */
package com.tuya.smart.personal.base.activity;

import android.os.Bundle;

import com.tuya.smart.android.user.TuyaSmartUserManager;
import com.tuya.smart.android.user.bean.User;

/**
 * The signed-in user's names and mobile number; also the bind-cellphone pages.
 */
public class PersonalInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires setUser to have run first; with no user, these calls throw
        // NullPointerException.
        User user = TuyaSmartUserManager.getInstance().getUser();
        text().setText(user.getNickName());
        text().setText(user.getUsername());
        text().setText(user.getMobile());
    }
}
