/*
 * Drives the personal-center screen: it loads a menu list from the model, routes taps on its
 * entries, and keeps the nickname, avatar and menu current. The constructor registers for events,
 * so a personal-info event refreshes the nickname and head picture, and a menu-update event
 * reloads the menu. The model can also post code 4 with a FAQ URL, which is written into the menu
 * entry titled with the feedback_faq string before the list is redrawn. Screens are opened from
 * the context, which must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.TuyaSmartUserManager;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.base.activity.EchoGuideActivity;
import com.tuya.smart.personal.base.activity.PersonalInfoActivity;
import com.tuya.smart.personal.base.activity.SettingActivity;
import com.tuya.smart.personal.base.event.PersonalUpdateMenuListEvent;
import com.tuya.smart.personal.base.model.IPersonalCenterModel;
import com.tuya.smart.personal.base.view.IPersonalCenterView;
import com.tuyasmart.stencil.app.StencilApp;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.event.PersonalInfoEvent;
import com.tuyasmart.stencil.event.type.PersonalInfoEventModel;
import com.tuyasmart.stencil.utils.ActivityUtils;
import com.tuyasmart.stencil.utils.UmengHelper;
import com.tuyasmart.stencil.utils.UrlParser;

import java.util.ArrayList;

public class PersonalCenterPresenter extends BasePresenter implements PersonalUpdateMenuListEvent, PersonalInfoEvent {

    private final Context context;

    private final IPersonalCenterView view;

    /**
     * Set by loadMenu. Until then, FAQ updates and menu taps do nothing, because both check for
     * null.
     */
    private ArrayList<MenuBean> menuList;

    private final IPersonalCenterModel model;

    public PersonalCenterPresenter(Context context, IPersonalCenterView view) {
        this.context = context;
        this.view = view;
        this.model = new PersonalCenterModel(context, mHandler);
        initEventBus();
    }

    public void gotoSettings() {
        ActivityUtils.gotoActivity((Activity) context, SettingActivity.class, 0, false);
    }

    public void refreshUserInfo() {
        view.setNickName(model.getNickName());
        view.setUserName(model.getUserName());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                // The Result's object is cast to String and used as the FAQ URL as it is.
                String faqUrl = (String) ((Result) msg.obj).getObj();
                updateFaqUrl(faqUrl);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    private void updateFaqUrl(String faqUrl) {
        if (menuList != null && menuList.size() > 0) {
            for (MenuBean menuBean : menuList) {
                // Entries are matched by their displayed title, so the match depends on the
                // current locale's feedback_faq string. Each matching entry gets the URL as both
                // its data target and its uri.
                if (menuBean.getTitle().equals(StencilApp.context.getString(R.string.feedback_faq))) {
                    menuBean.getData().setTarget(faqUrl);
                    menuBean.setUri(faqUrl);
                }
            }
            // The view is redrawn only when the list exists and is not empty.
            view.updateViewWithAdapter(menuList);
        }
    }

    public void loadMenu() {
        menuList = model.getMenuList();
        view.updateViewWithAdapter(menuList);
    }

    public void onMenuClick(int position) {
        if (menuList != null) {
            // position must be within the list; an out-of-range index throws
            // IndexOutOfBoundsException.
            MenuBean menuBean = menuList.get(position);
            // Null entries and divider rows do nothing on tap.
            if (menuBean != null && !menuBean.isDivider()) {
                String event = menuBean.getEventName();
                if (!TextUtils.isEmpty(event)) {
                    UmengHelper.event(context, event);
                }
                if (menuBean.isNeedShowRedDot()) {
                    // Clears the red-dot flag on the bean only; the view is not redrawn here.
                    menuBean.setNeedShowRedDot(false);
                }

                String tag = menuBean.getTag();
                // An entry tagged echo opens the Echo guide screen, and every other entry is
                // opened as a URL.
                if (!TextUtils.isEmpty(tag) && tag.equals("echo")) {
                    ActivityUtils.gotoActivity((Activity) context, EchoGuideActivity.class, 0, false);
                } else {
                    String uri = menuBean.getUri();
                    String iconTag = menuBean.getIcon();
                    // The verify entry ignores its own uri and picks a protocol URL by whether the
                    // user has a mobile number: none gives bind_cellphone, otherwise
                    // bind_cellphone_change.
                    if (!TextUtils.isEmpty(iconTag) && iconTag.equals("ty_me_verify")) {
                        User user = TuyaSmartUserManager.getInstance().getUser();
                        if (TextUtils.isEmpty(user.getMobile())) {
                            uri = UrlParser.getProtocolUrl("bind_cellphone");
                        } else {
                            uri = UrlParser.getProtocolUrl("bind_cellphone_change");
                        }
                    }
                    UrlParser urlParser = new UrlParser(uri);
                    urlParser.startActivity(context);
                }
            }
        }
    }

    public void gotoPersonalInfo() {
        ActivityUtils.gotoActivity((Activity) context, PersonalInfoActivity.class, 0, false);
    }

    @Override
    public void onEvent(PersonalInfoEventModel event) {
        view.setNickName(model.getNickName());
        view.updateHeadPic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }

    @Override
    public void onEvent(PersonalUpdateMenuEventModel personalUpdateMenuListEventModel) {
        // Replaces menuList with a fresh list from the model and redraws it.
        loadMenu();
    }
}
