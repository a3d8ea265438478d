package com.tuya.smart.personal.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuyasmart.stencil.R;

/**
 * Picks the type of a new feedback thread, then writes it; the sent result goes to the caller.
 */
public class ChooseFeedbackTypeActivity extends BaseActivity {

    ListView types;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        types = list((parent, view, position, id) -> {
            // hdType is position plus one, so the first type is 1 and 0 stays the default for no
            // type.
            startActivity(new Intent(this, AddFeedbackActivity.class).putExtra("hdType", position + 1)
                    .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
            finish();
        });
        types.setAdapter(ArrayAdapter.createFromResource(this, R.array.feedback_types, android.R.layout.simple_list_item_1));
    }
}
