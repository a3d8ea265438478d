package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one loading dialog, shown while a screen waits for the cloud.
 */
public class LoadingDialogHelper {

    private static ProgressDialog dialog;

    public static void showLoading(Context context, int resId) {
        hideLoading();
        dialog = ProgressDialog.show(context, null, context.getString(resId));
    }

    public static void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
