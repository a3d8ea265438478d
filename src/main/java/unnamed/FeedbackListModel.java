/*
 * Fetches the talks of one feedback thread, named by the hdId and hdType given at construction,
 * and keeps the latest reply for getFeedbackList.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.personal.base.model.IFeedbackListModel;
import com.tuyasmart.stencil.bean.FeedbackTalkBean;

import java.util.ArrayList;
import java.util.List;

public class FeedbackListModel extends BaseModel implements IFeedbackListModel {

    private final String hdId;
    private final int hdType;
    private List<FeedbackTalkBean> feedbackList = new ArrayList<>();

    public FeedbackListModel(Context context, Handler handler, String hdId, int hdType) {
        super(context, handler);
        this.hdId = hdId;
        this.hdType = hdType;
    }

    @Override
    public void requestFeedbackList() {
        // Both ids go with every request; the reply arrives later through onAnswer, not from this
        // call.
        business.asyncArrayList("tuya.m.feedback.talk.list", new JSONObject().fluentPut("hdId", hdId).fluentPut("hdType", hdType),
                FeedbackTalkBean.class, answer(1, 0));
    }

    @Override
    protected void onAnswer(int what, Object result) {
        // Each answer replaces the held list whatever its what value; until one arrives, the empty
        // list set above is returned.
        feedbackList = (List<FeedbackTalkBean>) result;
    }

    @Override
    public List<FeedbackTalkBean> getFeedbackList() {
        return feedbackList;
    }
}
