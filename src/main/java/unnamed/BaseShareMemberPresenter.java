package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.personal.base.view.share.ISharedMemberAddView;
import com.tuyasmart.stencil.R;

/**
 * Shares with the user of a mobile number.
 */
public abstract class BaseShareMemberPresenter extends BasePresenter {

    protected final Activity activity;
    protected final ISharedMemberAddView view;
    /**
     * Fixed; nothing here changes it.
     */
    protected final String countryCode = "86";

    public BaseShareMemberPresenter(Activity activity, ISharedMemberAddView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * False, with a message, for an empty number or one that is not 6 to 15 digits.
     */
    protected boolean checkMobile(String mobile) {
        // 0 means no problem; null counts as empty. For example, "1380013" passes, while "12345"
        // and "+86138" fail.
        int problem = TextUtils.isEmpty(mobile) ? R.string.mobile_empty : mobile.matches("\\d{6,15}") ? 0 : R.string.mobile_invalid;
        if (problem != 0) {
            ErrorToastHelper.showMessage(activity, activity.getString(problem));
        }
        return problem == 0;
    }

    public abstract void submitShare();
}
