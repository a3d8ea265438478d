/*
 * Holds one loading dialog in a static field: showing dismisses any earlier dialog first, and
 * hiding with none held does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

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
