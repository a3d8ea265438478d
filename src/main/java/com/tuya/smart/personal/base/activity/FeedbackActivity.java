/*
 * Lists the user's feedback threads with an add button; the presenter loads them, opens a tapped
 * thread and starts adding a new one.
 */
package com.tuya.smart.personal.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.tuya.smart.personal.base.model.IFeedbackView;
import com.tuyasmart.stencil.R;
import com.tuyasmart.stencil.bean.FeedbackTalkBean;

import java.util.ArrayList;

import unnamed.FeedbackPresenter;

public class FeedbackActivity extends BaseActivity implements IFeedbackView {

    FeedbackPresenter presenter;
    ListView threads;
    Button add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lambdas read presenter when clicked, so assigning it two lines later is fine.
        add = button(R.string.add, v -> presenter.gotoChooseFeedbackType());
        threads = list((parent, view, position, id) -> presenter.openFeedbackItem(position));
        presenter = attach(new FeedbackPresenter(this, this));
        presenter.loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when a feedback was sent, including the result ChooseFeedbackTypeActivity
        // forwards from AddFeedbackActivity; other results leave the list as is.
        if (resultCode == AddFeedbackActivity.RESULT_SENT) {
            presenter.loadData();
        }
    }

    @Override
    public void updateData(ArrayList<FeedbackTalkBean> list) {
        show(threads, list);
    }
}
