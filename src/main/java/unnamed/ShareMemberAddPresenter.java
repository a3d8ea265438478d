/*
 * Shares a device group with a person identified by a mobile number, in two network steps.
 * submitShare checks the number and then sends a group share. On failure it closes the screen and
 * shows a failure status; on success it records a success status and asks the group for its
 * devices. The device list returns through handleMessage as code 2, and its device ids are sent as
 * a device share. When that share succeeds, events are sent, the screen goes back and the stored
 * status is shown.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.personal.base.bean.SharePersonalBean;
import com.tuya.smart.personal.base.bean.SharedDeviceStatusBean;
import com.tuya.smart.personal.base.view.share.ISharedMemberAddView;
import com.tuya.smart.sdk.TuyaGroup;
import com.tuya.smart.sdk.api.IGetDevicesInGroupCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.GroupDeviceBean;
import com.tuyasmart.stencil.event.EventSender;
import com.tuyasmart.stencil.utils.MessageUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareMemberAddPresenter extends BaseShareMemberPresenter {

    /**
     * A missing extra gives group id 0, which is still used to create the group instance.
     */
    private final long groupId;
    /**
     * Written by the group-share success callback and read after the device share succeeds, so it
     * carries the receiver details across both requests.
     */
    private SharedDeviceStatusBean shareStatus;
    private ITuyaGroup tuyaGroup;

    public ShareMemberAddPresenter(Activity activity, ISharedMemberAddView view) {
        super(activity, view);
        this.groupId = activity.getIntent().getLongExtra("intent_groupid", 0L);
        this.tuyaGroup = TuyaGroup.newGroupInstance(this.groupId);
    }

    @Override
    public void submitShare() {
        // checkMobile comes from the base presenter; when it rejects the number, nothing is sent.
        if (!checkMobile(view.getMobile())) {
            return;
        }
        ShareMemberRequest shareMemberRequest = new ShareMemberRequest();
        shareMemberRequest.addGroupShare(countryCode, view.getMobile(), groupId, new Business.ResultListener<SharePersonalBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, SharePersonalBean sharePersonalBean, String s) {
                onShareFailed(businessResponse, sharePersonalBean, s);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, SharePersonalBean sharePersonalBean, String s) {
                onShareSuccess(businessResponse, sharePersonalBean, s);
            }

            public void onShareFailed(BusinessResponse businessResponse, SharePersonalBean sharePersonalBean, String s) {
                SharedDeviceStatusBean statusModel = new SharedDeviceStatusBean();
                statusModel.setErrorMessage(businessResponse.getErrorMsg());
                statusModel.setSuccess(false);
                // The Activity is finished before the status screen is started, so this screen is
                // not left underneath it.
                activity.finish();
                new ShareStatusNavigator().gotoShareStatus(activity, statusModel);
            }

            public void onShareSuccess(BusinessResponse businessResponse, SharePersonalBean sharePersonalBean, String s) {
                shareStatus = new SharedDeviceStatusBean();
                shareStatus.setErrorMessage(null);
                shareStatus.setSuccess(true);
                // The receiver name is set, then replaced by the typed mobile number when the
                // server gave none. For example, an empty name shows as the number the user
                // entered.
                shareStatus.setId(sharePersonalBean.getRelationId());
                shareStatus.setReceiverName(sharePersonalBean.getReceiverName());
                if (!TextUtils.isEmpty(sharePersonalBean.getReceiverName())) {
                    shareStatus.setReceiverName(sharePersonalBean.getReceiverName());
                } else {
                    shareStatus.setReceiverName(view.getMobile());
                }
                // The device share starts only after the group share has succeeded, and the status
                // shown at the end is this success status.
                loadGroupDevices();
            }
        });
    }

    private void loadGroupDevices() {
        // Without a group instance nothing is requested, so the flow stops here and the screen
        // stays open.
        if (tuyaGroup != null) {
            tuyaGroup.getGroupDevList(new IGetDevicesInGroupCallback() {
                @Override
                public void onSuccess(List<GroupDeviceBean> list) {
                    // Both callbacks post to the handler instead of acting directly, so
                    // handleMessage continues the flow on the handler's thread.
                    mHandler.sendMessage(MessageUtil.getResultMessage(2, list));
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    mHandler.sendMessage(MessageUtil.getCallFailMessage(1, errorCode, errorMsg));
                }
            });
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // If reading the group devices fails, the screen still goes back and the
            // add-user-share event is still sent, with no error shown.
            case 1:
                view.onBackPressed();
                EventSender.addUserShare();
                break;
            case 2:
                // The cast expects the ArrayList delivered by the group callback, and the ids are
                // collected in the order the group returned them.
                ArrayList<GroupDeviceBean> devicesList = (ArrayList<GroupDeviceBean>) ((Result) msg.obj).getObj();
                ArrayList<String> groupDevList = new ArrayList<>();
                for (GroupDeviceBean deviceBean : devicesList) {
                    groupDevList.add(deviceBean.getDeviceBean().getDevId());
                }
                shareWithDevices(groupDevList);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    private void shareWithDevices(ArrayList<String> groupDevList) {
        ShareMemberRequest shareMemberRequest = new ShareMemberRequest();
        shareMemberRequest.addDeviceShare(countryCode, view.getMobile(), groupDevList, new Business.ResultListener<SharePersonalBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, SharePersonalBean sharePersonalBean, String s) {
                onShareFailed(businessResponse, sharePersonalBean, s);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, SharePersonalBean sharePersonalBean, String s) {
                onShareSuccess(businessResponse, sharePersonalBean, s);
            }

            public void onShareFailed(BusinessResponse businessResponse, SharePersonalBean sharePersonalBean, String s) {
                // A failed device share also leaves the screen and sends the event, and no status
                // screen is shown.
                view.onBackPressed();
                EventSender.addUserShare();
            }

            public void onShareSuccess(BusinessResponse businessResponse, SharePersonalBean sharePersonalBean, String s) {
                // Both events are sent before leaving, and the status from the group step is shown
                // only if it was recorded.
                EventSender.addUserShare();
                EventSender.updateShareList();
                view.onBackPressed();
                if (shareStatus != null) {
                    new ShareStatusNavigator().gotoShareStatus(activity, shareStatus);
                }
            }
        });
    }
}
