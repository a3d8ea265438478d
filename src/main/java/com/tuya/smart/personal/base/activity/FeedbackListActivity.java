/*
 * Shows feedback talks loaded by the presenter, with an add button whose result the presenter
 * handles.
 */
package com.tuya.smart.personal.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.tuya.smart.personal.base.model.IFeedbackListView;
import com.tuyasmart.stencil.R;
import com.tuyasmart.stencil.bean.FeedbackTalkBean;

import java.util.List;

import unnamed.FeedbackListPresenter;

public class FeedbackListActivity extends BaseActivity implements IFeedbackListView {

    FeedbackListPresenter presenter;
    ListView talks;
    Button add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lambda reads presenter at click time, after attach has set it.
        add = button(R.string.add, v -> presenter.gotoAddFeedback());
        // A null listener leaves rows display-only.
        talks = list(null);
        presenter = attach(new FeedbackListPresenter(this, this));
        presenter.loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result code and any null data go to the presenter unfiltered.
        presenter.handleAddFeedbackResult(data, resultCode);
    }

    @Override
    public void updateData(List<FeedbackTalkBean> list) {
        show(talks, list);
    }
}
