/*
 * Works with GroupShareEditPresenter. onCreate builds an add button and a list, attaches the
 * presenter, shows a loading dialog and asks for the users, and the presenter answers through
 * updateShareList. A tap on a row asks for confirmation before handing that row's user to
 * removeShareUser.
 */
package com.tuya.smart.personal.base.activity.share;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.tuya.smart.personal.base.activity.BaseActivity;
import com.tuya.smart.personal.base.view.share.IDevShareEditView;
import com.tuya.smart.sdk.bean.DevShareUserBean;
import com.tuyasmart.stencil.R;

import java.util.List;

import unnamed.GroupShareEditPresenter;
import unnamed.LoadingDialogHelper;

/**
 * Who the group of the intent_groupid extra is shared with; a tap removes one, add shares it.
 */
public class GroupShareEditActivity extends BaseActivity implements IDevShareEditView {

    GroupShareEditPresenter presenter;
    ListView users;
    Button add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        add = button(R.string.add, v -> presenter.gotoAddMember());
        // The row item is cast to DevShareUserBean, so the list must hold only those beans, as
        // updateShareList supplies them.
        users = list((parent, view, position, id) -> new AlertDialog.Builder(this).setMessage(R.string.share_remove)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> presenter.removeShareUser((DevShareUserBean) parent.getItemAtPosition(position)))
                .setNegativeButton(android.R.string.cancel, null).show());
        // The presenter is created after the button and list exist. Their listeners read the field
        // only when tapped, so it is set by then.
        presenter = attach(new GroupShareEditPresenter(this, this));
        LoadingDialogHelper.showLoading(this, R.string.loading);
        presenter.loadShareUserList();
    }

    @Override
    public void updateShareList(List<DevShareUserBean> list) {
        show(users, list);
    }
}
