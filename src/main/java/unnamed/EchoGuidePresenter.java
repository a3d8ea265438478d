/*
 * Collects the current user's devices and, for the Echo, Google Home and IFTTT checks, picks the
 * devices that qualify for each. For each check it tells the view to show either a list with the
 * comma-joined names and a count, or an empty state. loadSupportedDevices runs the three checks,
 * and each check re-reads the device list on its own. The open*Url methods build a URL from the
 * echo_use string and launch it through UrlParser. The model is built with the presenter's handler
 * and is released in onDestroy.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.personal.base.view.IEchoGuideView;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.stencil.R;
import com.tuyasmart.stencil.config.PanelAttributeConfig;
import com.tuyasmart.stencil.utils.UrlParser;

import java.util.List;

public class EchoGuidePresenter extends BasePresenter {

    private Context context;

    private final IEchoGuideView view;

    private final EchoGuideModel echoModel;

    public EchoGuidePresenter(Context context, IEchoGuideView view) {
        this.context = context;
        this.view = view;

        echoModel = new EchoGuideModel(context, mHandler);
    }

    /**
     * The three updates share no state, and each one ends by showing either its list view or its
     * empty view, so their order only changes the order of view calls.
     */
    public void loadSupportedDevices() {
        updateEchoState();
        updateGoogleHomeState();
        updateIftttState();
    }

    private void updateGoogleHomeState() {
        List<DeviceBean> devList = TuyaUser.getDeviceInstance().getDevList();
        // Names accumulate with a trailing comma. For example, matches "Lamp" and "Plug" give
        // "Lamp,Plug,", and the substring below drops the last comma to send "Lamp,Plug" with a
        // count of 2.
        String googleSupportDevs = "";
        int googleSupportNum = 0;
        if (devList != null) {
            for (DeviceBean deviceBean : devList) {
                if (PanelAttributeConfig.isSupportGoogleHome(context, deviceBean)) {
                    googleSupportDevs = googleSupportDevs + deviceBean.getName() + ",";
                    googleSupportNum++;
                }
            }
        }
        // A null device list or no matching device leaves the string empty, which selects the
        // empty view. Any match adds at least a comma, so the substring never sees an empty
        // string.
        if (!TextUtils.isEmpty(googleSupportDevs)) {
            view.showGoogleListView();
            view.showSupportGoogleNumView(googleSupportNum);
            view.updateGoogleDevList(googleSupportDevs.substring(0, googleSupportDevs.length() - 1));
        } else {
            view.showGoogleEmptyView();
        }
    }

    private void updateEchoState() {
        List<DeviceBean> devList = TuyaUser.getDeviceInstance().getDevList();
        String echoSupportDevs = "";
        int echoSupportNum = 0;
        if (devList != null) {
            for (DeviceBean deviceBean : devList) {
                if (PanelAttributeConfig.isSupportEcho(context, deviceBean)) {
                    echoSupportDevs = echoSupportDevs + deviceBean.getName() + ",";
                    echoSupportNum++;
                }
            }
        }
        // Same join-and-trim scheme as the Google Home case, except that here the list is sent
        // before the count.
        if (!TextUtils.isEmpty(echoSupportDevs)) {
            view.showEchoListView();
            view.updateEchoDevList(echoSupportDevs.substring(0, echoSupportDevs.length() - 1));
            view.showSupportEchoNumView(echoSupportNum);
        } else {
            view.showEchoEmptyView();
        }
    }

    private void updateIftttState() {
        List<DeviceBean> devList = TuyaUser.getDeviceInstance().getDevList();
        String iftttSupportDevs = "";
        int iftttSupportNum = 0;
        if (devList != null) {
            for (DeviceBean deviceBean : devList) {
                // Uses the static check at the end of this class instead of PanelAttributeConfig.
                if (isIftttSupported(context, deviceBean)) {
                    iftttSupportDevs = iftttSupportDevs + deviceBean.getName() + ",";
                    iftttSupportNum++;
                }
            }
        }
        if (!TextUtils.isEmpty(iftttSupportDevs)) {
            view.showIftttListView();
            view.updateIftttDevList(iftttSupportDevs.substring(0, iftttSupportDevs.length() - 1));
            view.showSupportIftttNumView(iftttSupportNum);
        } else {
            view.showIftttEmptyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the model after the base presenter's own teardown.
        echoModel.onDestroy();
    }

    public void openEchoUseUrl() {
        // The three open methods each pass the same echo_use string to a different EchoUrlBuilder
        // method and hand the result to UrlParser, which starts an activity from this context.
        String echoUrl = EchoUrlBuilder.getEchoUseUrl(context.getString(R.string.echo_use));
        UrlParser urlParser = new UrlParser(echoUrl);
        urlParser.startActivity(context);
    }

    public void openEchoUseAltUrl() {
        String echoUrl = EchoUrlBuilder.getEchoUseAltUrl(context.getString(R.string.echo_use));
        UrlParser urlParser = new UrlParser(echoUrl);
        urlParser.startActivity(context);
    }

    public void openEchoUseOtherUrl() {
        String echoUrl = EchoUrlBuilder.getEchoUseOtherUrl(context.getString(R.string.echo_use));
        UrlParser urlParser = new UrlParser(echoUrl);
        urlParser.startActivity(context);
    }

    public static boolean isIftttSupported(Context context, DeviceBean dev) {
        // Support needs both the app-level is_ifttt_support resource flag and the device attribute
        // bit. A null device returns false without its attributes being read.
        boolean isSupportIfttt = context.getResources().getBoolean(com.tuya.smart.personal.R.bool.is_ifttt_support);
        // bit 0x200 of the device attributes marks IFTTT support
        return (isSupportIfttt && dev != null && (dev.getAttribute() & 0x200) != 0);
    }
}
