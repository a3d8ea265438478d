/*
 * Checks the personal center and Echo guide screens against the seeded user Lin and devices Lamp
 * and Plug. Rows are addressed by position in the menu the model builds: 0 faq, 2 message center,
 * 4 Echo, 5 mobile verify. Started screens are compared as intent URI strings, so a class name or
 * scheme can be matched by contains or startsWith.
 */
package com.tuya.smart.personal.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;

import com.tuya.smart.android.user.TuyaSmartUserManager;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.event.type.PersonalInfoEventModel;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cloud.CloudTestCase;
import de.greenrobot.event.EventBus;
import unnamed.EchoGuidePresenter;
import unnamed.PersonalUpdateMenuEventModel;

public class PersonalCenterActivityTest extends CloudTestCase {

    private PersonalCenterActivity activity;

    @Before
    public void openLauncher() {
        // Built only after the app's start has loaded the user and device list; otherwise the
        // model would hand out an empty User.
        await(() -> TuyaSmartUserManager.getInstance().getUser() != null && TuyaUser.getDeviceInstance().getDevList() != null);
        activity = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
    }

    private MenuBean row(int position) {
        return (MenuBean) activity.menu.getAdapter().getItem(position);
    }

    private String clickRow(int position) {
        activity.menu.performItemClick(null, position, position);
        // toUri(0) flattens the intent, component included, into one string.
        return shadowOf(activity).getNextStartedActivity().toUri(0);
    }

    @Test
    public void showsUserMenuAndFaqAddress() {
        assertEquals("Lin", activity.nickName.getText().toString());
        assertEquals("lin@example.com", activity.userName.getText().toString());
        // The faq row's address only arrives with the reply to the request made while building the
        // menu.
        await(() -> "https://faq.example.com/app".equals(row(0).getUri()));
    }

    @Test
    public void menuRowsAndEntriesOpenTheirScreens() {
        assertTrue(clickRow(4).contains(EchoGuideActivity.class.getName()));
        // The seeded user has no mobile, so row 5 opens binding; once a mobile is set the same row
        // opens the change screen.
        assertTrue(clickRow(5).startsWith("tuyasmart://bind_cellphone#"));
        TuyaSmartUserManager.getInstance().getUser().setMobile("13800000009");
        assertTrue(clickRow(5).startsWith("tuyasmart://bind_cellphone_change#"));
        assertTrue(clickRow(2).startsWith("tuyasmart://messageCenter#"));
        // Opening the message center clears row 2's red dot and logs its event name as the latest
        // analytics event.
        assertFalse(row(2).isNeedShowRedDot());
        assertEquals("me_message", MobclickAgent.EVENTS.get(MobclickAgent.EVENTS.size() - 1));
        activity.head.performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().toUri(0).contains(PersonalInfoActivity.class.getName()));
    }

    @Test
    public void eventsShowInfoAndReloadMenu() {
        TuyaSmartUserManager.getInstance().getUser().setNickName("Lin Wei");
        // Asserted at once after post, so the handler must run on the posting thread.
        EventBus.getDefault().post(new PersonalInfoEventModel());
        assertEquals("Lin Wei", activity.nickName.getText().toString());
        activity.menu.performItemClick(null, 2, 2);
        // The click cleared the dot; the update event rebuilds the menu, bringing it back.
        EventBus.getDefault().post(new PersonalUpdateMenuEventModel());
        assertTrue(row(2).isNeedShowRedDot());
    }

    @Test
    public void echoGuideShowsSupportedDevicesAndHelp() {
        EchoGuideActivity echo = Robolectric.buildActivity(EchoGuideActivity.class).setup().get();
        // The Echo section lists both devices joined by a comma, with their count.
        assertEquals("Lamp,Plug", echo.echo.devs.getText().toString());
        assertEquals("2 devices", echo.echo.num.getText().toString());
        assertEquals(View.VISIBLE, echo.google.empty.getVisibility());
        // Only Lamp passes the IFTTT check; its help link is the echo_use address with ?type=ifttt
        // added.
        assertEquals("Lamp", echo.ifttt.devs.getText().toString());
        echo.ifttt.help.performClick();
        assertEquals("https://help.example.com/echo?type=ifttt", shadowOf(echo).getNextStartedActivity().getDataString());
    }

    @Test
    public void supportNeedsTheSwitchTheBitAndADevice() {
        Context context = RuntimeEnvironment.getApplication();
        Resources on = context.getResources();
        // A context whose every resource boolean reads false, to turn off the feature switch.
        Context off = new ContextWrapper(context) {
            public Resources getResources() {
                return new Resources(on.getAssets(), on.getDisplayMetrics(), on.getConfiguration()) {
                    public boolean getBoolean(int id) {
                        return false;
                    }
                };
            }
        };
        DeviceBean device = new DeviceBean();
        // 0x200 sets the bit and passes; 0x1ff sets every lower bit but not that one, and fails.
        device.setAttribute(0x200);
        assertTrue(EchoGuidePresenter.isIftttSupported(context, device));
        // Support also fails with the switch off or with no device.
        assertFalse(EchoGuidePresenter.isIftttSupported(off, device));
        assertFalse(EchoGuidePresenter.isIftttSupported(context, null));
        device.setAttribute(0x1ff);
        assertFalse(EchoGuidePresenter.isIftttSupported(context, device));
        // With no device list the Echo section falls back to its empty view.
        TuyaUser.getDeviceInstance().setDevList(null);
        EchoGuideActivity echo = Robolectric.buildActivity(EchoGuideActivity.class).setup().get();
        assertEquals(View.VISIBLE, echo.echo.empty.getVisibility());
    }
}
