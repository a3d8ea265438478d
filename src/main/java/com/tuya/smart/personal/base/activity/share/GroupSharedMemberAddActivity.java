/*
 * Collects a mobile number for ShareMemberAddPresenter. The send button calls submitShare, and the
 * presenter reads the number back through getMobile.
 */
package com.tuya.smart.personal.base.activity.share;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;

import com.tuya.smart.personal.base.activity.BaseActivity;
import com.tuya.smart.personal.base.view.share.ISharedMemberAddView;
import com.tuyasmart.stencil.R;

import unnamed.ShareMemberAddPresenter;

/**
 * Shares the group of the intent_groupid extra with a mobile number.
 */
public class GroupSharedMemberAddActivity extends BaseActivity implements ISharedMemberAddView {

    ShareMemberAddPresenter presenter;
    EditText mobile;
    Button send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mobile = add(new EditText(this));
        mobile.setInputType(InputType.TYPE_CLASS_PHONE);
        // The lambda reads presenter only when tapped, after the presenter is attached below.
        send = button(R.string.send, v -> presenter.submitShare());
        presenter = attach(new ShareMemberAddPresenter(this, this));
    }

    @Override
    public String getMobile() {
        // Trimmed so spaces typed around the number do not count as part of it.
        return mobile.getText().toString().trim();
    }
}
