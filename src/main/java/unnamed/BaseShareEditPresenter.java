/*
 * Base for presenters that edit a share list. Subclasses define how to load the list, open the add
 * screen and remove a member. This class shows the loading dialog before a removal and handles the
 * result through removeShareCallback. A successful removal reloads the list, and a failure hides
 * the dialog and shows the message.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.personal.base.view.share.IDevShareEditView;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.DevShareUserBean;
import com.tuyasmart.stencil.R;
import com.tuyasmart.stencil.event.type.ShareEventModel;

/**
 * Edits who something is shared with; the list is loaded again after a removal and when the
 * share lists change.
 */
public abstract class BaseShareEditPresenter extends BasePresenter {

    protected final Context context;
    protected final IDevShareEditView view;

    protected final IResultStatusCallback removeShareCallback = new IResultStatusCallback() {
        @Override
        public void onSuccess() {
            // The list is fetched again rather than edited locally, so it shows what the cloud now
            // holds.
            loadShareUserList();
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            LoadingDialogHelper.hideLoading();
            ErrorToastHelper.showMessage(context, errorMsg);
        }
    };

    public BaseShareEditPresenter(Context context, IDevShareEditView view) {
        this.context = context;
        this.view = view;
        // These run inside the base constructor, before the subclass's field initializers and
        // constructor body, so an initData override cannot rely on subclass fields being set.
        initData();
        initEventBus();
    }

    protected abstract void initData();

    public abstract void gotoAddMember();

    public abstract void loadShareUserList();

    protected abstract void removeMember(DevShareUserBean bean);

    public void removeShareUser(DevShareUserBean bean) {
        LoadingDialogHelper.showLoading(context, R.string.loading);
        removeMember(bean);
    }

    public void onEvent(ShareEventModel event) {
        // Events with listChanged false, such as EventSender.addUserShare posts, are ignored here.
        if (event.listChanged) {
            loadShareUserList();
        }
    }
}
