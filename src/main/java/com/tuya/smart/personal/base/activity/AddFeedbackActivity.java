/*
 * Builds its column from a text box and a send button through BaseActivity. Sending posts the
 * trimmed text under tuya.m.feedback.add; a failure leaves the screen open and toasts the cloud's
 * message.
 */
package com.tuya.smart.personal.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuyasmart.stencil.R;
import com.tuyasmart.stencil.bean.FeedbackTalkBean;

import unnamed.ErrorToastHelper;

/**
 * Writes and sends feedback: into the thread of the hdId extra, or as a new thread of the hdType
 * extra. Once sent, the result is RESULT_SENT with feedback_qa_data true.
 */
public class AddFeedbackActivity extends BaseActivity {

    /**
     * Differs from RESULT_OK and RESULT_CANCELED; FeedbackActivity reloads only on this code, and
     * FeedbackListActivity hands it to its presenter.
     */
    public static final int RESULT_SENT = 20001;

    /**
     * Owned by this screen; onDestroy marks it so a reply arriving after the screen closes is
     * dropped.
     */
    private final Business business = new Business();
    EditText content;
    Button send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = add(new EditText(this));
        send = button(R.string.send, v -> send());
    }

    private void send() {
        String text = content.getText().toString().trim();
        // Whitespace-only text is empty after the trim, so nothing is sent.
        if (TextUtils.isEmpty(text)) {
            ErrorToastHelper.showMessage(this, getString(R.string.feedback_empty));
            return;
        }
        // Both extras always go in: a missing hdId is null and a missing hdType is 0, while
        // ChooseFeedbackTypeActivity sends types from 1.
        JSONObject params = new JSONObject().fluentPut("content", text).fluentPut("hdId", getIntent().getStringExtra("hdId"))
                .fluentPut("hdType", getIntent().getIntExtra("hdType", 0));
        business.asyncRequest("tuya.m.feedback.add", params, FeedbackTalkBean.class, Business.listener(talk -> {
            // The FeedbackTalkBean reply is unused; only success matters.
            setResult(RESULT_SENT, new Intent().putExtra("feedback_qa_data", true));
            finish();
        }, (code, message) -> ErrorToastHelper.showMessage(this, message)));
    }

    @Override
    protected void onDestroy() {
        // Runs before super, so no late reply calls finish or toasts on a destroyed screen.
        business.onDestroy();
        super.onDestroy();
    }
}
