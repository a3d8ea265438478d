/*
 * Shows a share's outcome from the SharedDeviceStatusBean in the "status" extra.
 */
package com.tuya.smart.personal.base.activity.share;

import android.os.Bundle;
import android.widget.TextView;

import com.tuya.smart.personal.base.activity.BaseActivity;
import com.tuya.smart.personal.base.bean.SharedDeviceStatusBean;
import com.tuyasmart.stencil.R;

/**
 * How a share ended: with whom, or why it failed.
 */
public class ShareStatusActivity extends BaseActivity {

    TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must put a SharedDeviceStatusBean under "status", because its fields are read
        // without a null check.
        SharedDeviceStatusBean bean = (SharedDeviceStatusBean) getIntent().getSerializableExtra("status");
        status = text();
        status.setText(bean.success ? getString(R.string.share_success, bean.receiverName) : getString(R.string.share_failed, bean.errorMessage));
    }
}
