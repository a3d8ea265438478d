/*
 * Supplies the personal center with the signed-in user's names and its menu rows. Names come from
 * the SDK's current user, with an empty User when none is loaded, and building the menu also
 * starts the request for the faq address.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.user.TuyaSmartUserManager;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.personal.base.model.IPersonalCenterModel;
import com.tuyasmart.stencil.R;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.utils.UrlParser;

import java.util.ArrayList;

public class PersonalCenterModel extends BaseModel implements IPersonalCenterModel {

    public PersonalCenterModel(Context context, Handler handler) {
        super(context, handler);
    }

    /** The signed-in user; an empty one until the app's start has loaded it. */
    private static User user() {
        User user = TuyaSmartUserManager.getInstance().getUser();
        return user == null ? new User() : user;
    }

    @Override
    public String getNickName() {
        return user().getNickName();
    }

    @Override
    public String getUserName() {
        return user().getUsername();
    }

    @Override
    public ArrayList<MenuBean> getMenuList() {
        // Row order matters to the screen and its tests: 0 faq, 1 feedback, 2 message center, 3
        // blank row, 4 Echo, 5 mobile verify.
        ArrayList<MenuBean> menu = new ArrayList<>();
        menu.add(new MenuBean(mContext.getString(R.string.feedback_faq), "ty_me_faq", "faq", null, "me_faq"));
        menu.add(new MenuBean(mContext.getString(R.string.feedback), "ty_me_feedback", "feedback", UrlParser.getProtocolUrl("feedback"), "me_feedback"));
        MenuBean message = new MenuBean(mContext.getString(R.string.message_center), "ty_me_message", "message", UrlParser.getProtocolUrl("messageCenter"), "me_message");
        // Only the message-center row starts with its red dot on.
        message.setNeedShowRedDot(true);
        menu.add(message);
        // Row with an empty title and all other values null.
        menu.add(new MenuBean("", null, null, null, null));
        menu.add(new MenuBean(mContext.getString(R.string.echo), "ty_me_echo", "echo", null, "me_echo"));
        menu.add(new MenuBean(mContext.getString(R.string.mobile), "ty_me_verify", "verify", null, "me_verify"));
        // Fired on each call after the rows are built; the list is returned before any reply, with
        // the faq row's address still null.
        business.asyncRequest("tuya.m.faq.url", new JSONObject(), String.class, answer(4, 3));
        return menu;
    }
}
