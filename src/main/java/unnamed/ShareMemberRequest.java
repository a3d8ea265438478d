/*
 * Sends share requests through the Business base and passes each parsed SharePersonalBean reply to
 * the caller's listener.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.personal.base.bean.SharePersonalBean;

import java.util.ArrayList;

/**
 * Shares a group, or devices, with the user of a mobile number.
 */
public class ShareMemberRequest extends Business {

    public void addGroupShare(String countryCode, String mobile, long groupId, ResultListener<SharePersonalBean> l) {
        // The group id goes as a number alongside the country code and mobile.
        asyncRequest("tuya.m.group.share.add", new JSONObject().fluentPut("countryCode", countryCode).fluentPut("mobile", mobile)
                .fluentPut("groupId", groupId), SharePersonalBean.class, l);
    }

    public void addDeviceShare(String countryCode, String mobile, ArrayList<String> devIds, ResultListener<SharePersonalBean> l) {
        // The device ids go as one JSON array under devIds, e.g. ["dev_lamp","dev_plug"].
        asyncRequest("tuya.m.device.share.add", new JSONObject().fluentPut("countryCode", countryCode).fluentPut("mobile", mobile)
                .fluentPut("devIds", devIds), SharePersonalBean.class, l);
    }
}
