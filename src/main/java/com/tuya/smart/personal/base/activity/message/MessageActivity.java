/*
 * Keeps the shown messages, and the ids chosen by long press, in step with the list view's checked
 * rows. Delete hands a copy of the chosen ids to the presenter, and updateData replaces the list
 * and clears every choice.
 */
package com.tuya.smart.personal.base.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.tuya.smart.personal.base.activity.BaseActivity;
import com.tuya.smart.personal.base.bean.MessageBean;
import com.tuya.smart.personal.base.model.IMessageView;
import com.tuyasmart.stencil.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessagePresenter;

/**
 * The messages: a tap opens a message's picture, video or action address; a long press chooses
 * it, and delete removes the chosen ones.
 */
public class MessageActivity extends BaseActivity implements IMessageView {

    MessagePresenter presenter;
    ListView messages;
    Button delete;
    /**
     * Replaced wholesale by updateData; list positions index into it.
     */
    private List<MessageBean> list = new ArrayList<>();
    /**
     * Holds message ids, not positions, so a choice follows its message.
     */
    private final List<String> chosen = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy, so clearing chosen on the next updateData does not change what the presenter
        // received.
        delete = button(R.string.delete, v -> presenter.deleteMessages(new ArrayList<>(chosen)));
        messages = list((parent, view, position, id) -> open(list.get(position)));
        // In multiple-choice mode a short tap also toggles the row's check, which open then
        // resets.
        messages.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        messages.setOnItemLongClickListener((parent, view, position, id) -> {
            // If the id was chosen, remove succeeds and choose is false; otherwise add runs and
            // gives true. E.g. a first long press on id "m1" chooses it and checks the row; a
            // second unchooses and unchecks it.
            boolean choose = !chosen.remove(list.get(position).id) && chosen.add(list.get(position).id);
            messages.setItemChecked(position, choose);
            // Returning true consumes the long press so no tap follows.
            return true;
        });
        presenter = attach(new MessagePresenter(this, this));
        presenter.loadData();
    }

    private void open(MessageBean message) {
        // Resets the check the tap just toggled to match chosen.
        messages.setItemChecked(list.indexOf(message), chosen.contains(message.id));
        // A picture wins over a video, and a video over the action address.
        if (message.pic != null) {
            presenter.onPicClick(message.id, message.pic);
        } else if (message.video != null) {
            presenter.onVideoClick(message.id, message.video);
        } else {
            presenter.openActionUrl(message.actionUrl);
        }
    }

    @Override
    public void updateData(List<MessageBean> list) {
        this.list = list;
        // Old ids are dropped because the new list may not contain them.
        chosen.clear();
        messages.clearChoices();
        messages.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, list));
    }

    @Override
    public void gotoActivity(Intent intent) {
        startActivity(intent);
    }
}
