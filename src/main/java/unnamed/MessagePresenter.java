/*
 * Fetches and deletes messages through the model, and opens media or action links from them.
 * loadData and deleteMessages each show a loading dialog, and the model replies through
 * handleMessage. Codes 2 and 4 redraw from the model's current list, codes 1 and 3 show the
 * Result's error text, and each of the four closes the dialog. Picture and video taps build a
 * VideoActivity intent with the matching MediaType and hand it to the view to start.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.personal.base.activity.message.VideoActivity;
import com.tuya.smart.personal.base.bean.MediaType;
import com.tuya.smart.personal.base.model.IMessageModel;
import com.tuya.smart.personal.base.model.IMessageView;
import com.tuyasmart.stencil.R;
import com.tuyasmart.stencil.utils.UrlParser;

import java.util.List;

public class MessagePresenter extends BasePresenter {

    private final Context context;

    private final IMessageView view;

    private final IMessageModel model;

    public MessagePresenter(Context context, IMessageView view) {
        this.context = context;
        this.view = view;
        this.model = new MessageModel(context, mHandler);
    }

    public void loadData() {
        LoadingDialogHelper.showLoading(context, R.string.loading);
        model.requestMessageList();
    }

    /**
     * The id is only logged; the intent is built from the url alone.
     */
    public void onPicClick(String id, String url) {
        Log.d("MessagePresenter", "onPicClick id " + id + " url " + url);
        view.gotoActivity(VideoActivity.getVideoActivity(url, MediaType.PIC, context));
    }

    public void onVideoClick(String id, String url) {
        Log.d("MessagePresenter", "onVideoClick id " + id + " url " + url);
        view.gotoActivity(VideoActivity.getVideoActivity(url, MediaType.VIDEO, context));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The success codes re-read model.getMessageList() instead of the message payload, so the
        // model must update its list before it posts.
        switch (msg.what) {
            case 1:
                LoadingDialogHelper.hideLoading();
                ErrorToastHelper.showMessage(context, ((Result) msg.obj).getError());
                break;
            case 2:
                LoadingDialogHelper.hideLoading();
                view.updateData(model.getMessageList());
                break;
            case 3:
                LoadingDialogHelper.hideLoading();
                ErrorToastHelper.showMessage(context, ((Result) msg.obj).getError());
                break;
            case 4:
                LoadingDialogHelper.hideLoading();
                view.updateData(model.getMessageList());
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

    public void deleteMessages(List<String> mIds) {
        LoadingDialogHelper.showLoading(context, R.string.loading);
        // The id list is passed to the model without any check for null or empty.
        model.deleteMessages(mIds);
    }


    public void openActionUrl(String actionUrl) {
        UrlParser urlParser = new UrlParser(actionUrl);
        urlParser.startActivity(context, true);
    }
}
