/*
 * Starts the request for the user's feedback threads with no parameters; this class keeps no list
 * of its own and does not override onAnswer.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.personal.base.model.IFeedbackModel;
import com.tuyasmart.stencil.bean.FeedbackTalkBean;

public class FeedbackModel extends BaseModel implements IFeedbackModel {

    public FeedbackModel(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    public void loadFeedbackList() {
        business.asyncArrayList("tuya.m.feedback.list", new JSONObject(), FeedbackTalkBean.class, answer(2, 1));
    }
}
