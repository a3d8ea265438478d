package com.tuya.smart.personal.base.activity;

import android.os.Bundle;

import com.tuyasmart.stencil.R;

public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings);
    }
}
