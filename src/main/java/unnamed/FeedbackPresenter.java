/*
 * Loads the user's feedback conversations through the model and shows them. It can also open a
 * type chooser for new feedback, or the thread of a tapped item. loadData shows a loading dialog,
 * and the model replies through handleMessage: code 2 stores the result in feedbackList and passes
 * it to the view, while code 1 shows the error. openFeedbackItem reads from that stored list, so
 * it depends on a code 2 reply having arrived first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.personal.base.activity.ChooseFeedbackTypeActivity;
import com.tuya.smart.personal.base.activity.FeedbackListActivity;
import com.tuya.smart.personal.base.model.IFeedbackModel;
import com.tuya.smart.personal.base.model.IFeedbackView;
import com.tuyasmart.stencil.R;
import com.tuyasmart.stencil.bean.FeedbackTalkBean;
import com.tuyasmart.stencil.utils.ActivityUtils;

import java.util.ArrayList;

public class FeedbackPresenter extends BasePresenter {

    private final Context context;

    private final IFeedbackView view;

    /**
     * Holds the list last delivered by the model. It is null until the first successful load, and
     * the positions passed to openFeedbackItem index into it.
     */
    private ArrayList<FeedbackTalkBean> feedbackList;

    private final IFeedbackModel model;

    public FeedbackPresenter(Context context, IFeedbackView view) {
        this.context = context;
        this.view = view;
        this.model = new FeedbackModel(context, mHandler);
    }

    public void loadData() {
        LoadingDialogHelper.showLoading(context, R.string.loading);
        model.loadFeedbackList();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                LoadingDialogHelper.hideLoading();
                ErrorToastHelper.showMessage(context, ((Result) msg.obj).getError());
                break;
            case 2:
                LoadingDialogHelper.hideLoading();
                // The result object is cast to a raw ArrayList, so the model must deliver an
                // ArrayList of FeedbackTalkBean.
                feedbackList = (ArrayList) ((Result) msg.obj).getObj();
                view.updateData(feedbackList);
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

    public void gotoChooseFeedbackType() {
        Intent intent = new Intent(context, ChooseFeedbackTypeActivity.class);
        ActivityUtils.startActivityForResult((Activity) context, intent,
                1001, 0, false);
    }

    public void openFeedbackItem(int position) {
        FeedbackTalkBean bean = feedbackList.get(position);
        Intent intent = new Intent(context, FeedbackListActivity.class);
        // These are the hdId and hdType extras that FeedbackListPresenter reads to choose which
        // thread to show.
        intent.putExtra("hdId", bean.getHdId());
        intent.putExtra("hdType", bean.getHdType());
        ActivityUtils.startActivity((Activity) context, intent, 0, false);

    }

}
