/*
 * Gives each screen a vertical LinearLayout as its content, with helpers that append text views,
 * buttons and lists in call order, and ties one presenter's teardown to the activity's. Subclasses
 * must call super.onCreate before any helper, since the helpers add to the root it creates.
 */
package com.tuya.smart.personal.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tuya.smart.android.mvp.presenter.BasePresenter;

import java.util.List;

/**
 * A screen laid out as one column of views, added in order.
 */
public class BaseActivity extends Activity {

    private LinearLayout root;
    /**
     * Holds one presenter; attaching another replaces it, and only the last one attached is
     * destroyed here.
     */
    private BasePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
    }

    /** The screen's presenter, destroyed with it. */
    protected <P extends BasePresenter> P attach(P presenter) {
        this.presenter = presenter;
        return presenter;
    }

    @Override
    protected void onDestroy() {
        // Screens without a presenter skip its teardown.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Call order is screen order, top to bottom; the view comes back typed as given so callers can
     * keep it.
     */
    protected <V extends View> V add(V view) {
        root.addView(view);
        return view;
    }

    protected TextView text() {
        return add(new TextView(this));
    }

    protected Button button(int label, View.OnClickListener listener) {
        Button button = add(new Button(this));
        button.setText(label);
        button.setOnClickListener(listener);
        return button;
    }

    protected ListView list(AdapterView.OnItemClickListener listener) {
        ListView list = add(new ListView(this));
        // A null listener, as FeedbackListActivity passes, leaves rows doing nothing when tapped.
        list.setOnItemClickListener(listener);
        return list;
    }

    protected void show(ListView list, List<?> items) {
        // Each row shows its item's toString in the platform's one-line layout; a new adapter
        // replaces the old rows.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
    }
}
