/*
 * Opens the share status screen with the status bean as its "status" extra; the bean must be
 * Serializable or Parcelable for putExtra to take it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.personal.base.activity.share.ShareStatusActivity;
import com.tuya.smart.personal.base.bean.SharedDeviceStatusBean;

public class ShareStatusNavigator {

    public void gotoShareStatus(Activity activity, SharedDeviceStatusBean status) {
        activity.startActivity(new Intent(activity, ShareStatusActivity.class).putExtra("status", status));
    }
}
