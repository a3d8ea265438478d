/*
 * Loads the message list and deletes chosen messages, keeping the held list in step with the
 * cloud's replies.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.personal.base.bean.MessageBean;
import com.tuya.smart.personal.base.model.IMessageModel;

import java.util.ArrayList;
import java.util.List;

public class MessageModel extends BaseModel implements IMessageModel {

    private List<MessageBean> messageList = new ArrayList<>();
    /**
     * Ids of the latest delete request, read when its reply arrives to know which rows to drop.
     */
    private List<String> deleting;

    public MessageModel(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    public void requestMessageList() {
        business.asyncArrayList("tuya.m.msg.list", new JSONObject(), MessageBean.class, answer(2, 1));
    }

    @Override
    public void deleteMessages(List<String> ids) {
        deleting = ids;
        // The ids go as one comma-joined string, e.g. [m1, m3] becomes "m1,m3".
        business.asyncRequest("tuya.m.msg.remove", new JSONObject().fluentPut("ids", String.join(",", ids)), Boolean.class, answer(4, 3));
    }

    @Override
    protected void onAnswer(int what, Object result) {
        // what 2 is the list reply and replaces the list; any other what is taken as a finished
        // delete and drops the rows whose id is in deleting.
        if (what == 2) {
            messageList = (List<MessageBean>) result;
        } else {
            messageList.removeIf(message -> deleting.contains(message.id));
        }
    }

    @Override
    public List<MessageBean> getMessageList() {
        return messageList;
    }
}
