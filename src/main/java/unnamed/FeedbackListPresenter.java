/*
 * Shows the message thread of one feedback item, identified by the hdId and hdType extras of the
 * launching Activity's intent. The constructor reads these extras and passes them, with the
 * handler, to the model. loadData first renders what the model already holds, then shows a loading
 * dialog and asks for a fresh list. The model answers through handleMessage: code 1 re-renders and
 * code 0 shows the error. Adding a reply opens AddFeedbackActivity for a result, and a sent reply
 * triggers a reload.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.personal.base.activity.AddFeedbackActivity;
import com.tuya.smart.personal.base.model.IFeedbackListModel;
import com.tuya.smart.personal.base.model.IFeedbackListView;
import com.tuyasmart.stencil.R;
import com.tuyasmart.stencil.utils.ActivityUtils;

public class FeedbackListPresenter extends BasePresenter {

    public static final String TAG = FeedbackListPresenter.class.getSimpleName();

    private Context context;

    private IFeedbackListModel model;

    private IFeedbackListView view;

    private int feedbackType;

    private String feedbackId;

    public FeedbackListPresenter(Context context, IFeedbackListView view) {
        this.context = context;
        this.view = view;
        // The context must be an Activity. A missing hdType extra defaults to 0, and a missing
        // hdId gives null.
        this.feedbackId = ((Activity) context).getIntent().getStringExtra("hdId");
        this.feedbackType = ((Activity) context).getIntent().getIntExtra("hdType", 0);
        this.model = new FeedbackListModel(context, mHandler, feedbackId, feedbackType);
    }

    public void loadData() {
        // Rendering before the request puts the model's current entries on screen while the
        // request is in flight.
        refreshView();
        LoadingDialogHelper.showLoading(context, R.string.loading);
        requestFeedbackList();
    }


    public void requestFeedbackList() {
        model.requestFeedbackList();
    }

    public void refreshView() {
        view.updateData(model.getFeedbackList());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Both handled codes close the loading dialog opened in loadData. Any other code goes
        // straight to the base handler.
        switch (msg.what) {
            case 0:
                LoadingDialogHelper.hideLoading();
                ErrorToastHelper.showMessage(context, ((Result) msg.obj).error);
                break;
            case 1:
                LoadingDialogHelper.hideLoading();
                refreshView();
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }

    public void gotoAddFeedback() {
        Intent intent = new Intent(context, AddFeedbackActivity.class);
        // The same id and type extras are forwarded, so the add screen works on this same thread.
        intent.putExtra("hdId", feedbackId);
        intent.putExtra("hdType", feedbackType);
        intent.putExtra("extra_from", "from_feedback_list");
        ActivityUtils.startActivityForResult((Activity) context, intent,
                20001, 3, false);
    }

    public void handleAddFeedbackResult(Intent data, int resultCode) {
        // Only a RESULT_SENT result whose feedback_qa_data extra is true reloads the list. data is
        // read only in that case.
        if (resultCode == AddFeedbackActivity.RESULT_SENT) {
            boolean feedbackMsg = data.getBooleanExtra("feedback_qa_data", false);
            if (feedbackMsg) {
                requestFeedbackList();
            }
        }
    }
}
