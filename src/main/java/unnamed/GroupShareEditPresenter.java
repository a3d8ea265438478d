/*
 * Adapts the shared-edit presenter to a device group. The group id comes from the launching
 * Activity's intent_groupid extra, and listing, adding and removing members are all keyed on that
 * id. Listing goes through TuyaDeviceShare asynchronously. Both callback outcomes close the
 * loading dialog, then either update the view's share list or show the error message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.personal.base.activity.share.GroupSharedMemberAddActivity;
import com.tuya.smart.personal.base.view.share.IDevShareEditView;
import com.tuya.smart.sdk.TuyaDeviceShare;
import com.tuya.smart.sdk.api.IQueryGroupShareUserListCallback;
import com.tuya.smart.sdk.bean.DevShareUserBean;
import com.tuyasmart.stencil.utils.ActivityUtils;

import java.util.List;

public class GroupShareEditPresenter extends BaseShareEditPresenter {

    private long groupId;

    public GroupShareEditPresenter(Context context, IDevShareEditView view) {
        super(context, view);
    }

    @Override
    protected void initData() {
        // A missing extra leaves the id at -1, which is still passed to later queries.
        groupId = ((Activity) context).getIntent().getLongExtra("intent_groupid", -1L);
    }

    @Override
    public void gotoAddMember() {
        Intent intent = new Intent(context, GroupSharedMemberAddActivity.class);
        // The add screen receives the group id under the same intent_groupid key.
        intent.putExtra("intent_groupid", groupId);
        ActivityUtils.startActivity((Activity) context, intent, 0, false);
    }

    @Override
    public void loadShareUserList() {
        L.d("TAG", "mGroupId: " + groupId);
        TuyaDeviceShare.getInstance().queryGroupShareUserList(groupId, new IQueryGroupShareUserListCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                LoadingDialogHelper.hideLoading();
                ErrorToastHelper.showMessage(context, errorMessage);
            }

            @Override
            public void onSuccess(List<DevShareUserBean> shareUserBeen) {
                LoadingDialogHelper.hideLoading();
                view.updateShareList(shareUserBeen);
            }
        });
    }

    @Override
    protected void removeMember(DevShareUserBean bean) {
        // The result goes to removeShareCallback, which the base presenter provides.
        TuyaDeviceShare.getInstance().removeGroupShare(groupId, bean.getId(), removeShareCallback);

    }
}
