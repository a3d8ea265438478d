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

    /** The app's start has loaded the user and the devices when the launcher opens. */
    @Before
    public void openLauncher() {
        await(() -> TuyaSmartUserManager.getInstance().getUser() != null && TuyaUser.getDeviceInstance().getDevList() != null);
        activity = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
    }

    private MenuBean row(int position) {
        return (MenuBean) activity.menu.getAdapter().getItem(position);
    }

    private String clickRow(int position) {
        activity.menu.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity().toUri(0);
    }

    @Test
    public void showsUserMenuAndFaqAddress() {
        assertEquals("Lin", activity.nickName.getText().toString());
        assertEquals("lin@example.com", activity.userName.getText().toString());
        assertEquals(6, activity.menu.getAdapter().getCount());
        await(() -> row(0).getUri() != null);
        assertEquals("https://faq.example.com/app", row(0).getData().getTarget());
    }

    @Test
    public void menuRowsAndEntriesOpenTheirScreens() {
        assertTrue(clickRow(4).contains(EchoGuideActivity.class.getName()));
        assertTrue(clickRow(5).startsWith("tuyasmart://bind_cellphone#"));
        TuyaSmartUserManager.getInstance().getUser().setMobile("13800000009");
        assertTrue(clickRow(5).startsWith("tuyasmart://bind_cellphone_change#"));
        assertTrue(row(2).isNeedShowRedDot());
        assertTrue(clickRow(2).startsWith("tuyasmart://messageCenter#"));
        assertFalse(row(2).isNeedShowRedDot());
        assertEquals("me_message", MobclickAgent.EVENTS.get(MobclickAgent.EVENTS.size() - 1));
        activity.menu.performItemClick(null, 3, 3);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        activity.head.performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().toUri(0).contains(PersonalInfoActivity.class.getName()));
    }

    @Test
    public void eventsShowInfoAndReloadMenu() {
        TuyaSmartUserManager.getInstance().getUser().setNickName("Lin Wei");
        EventBus.getDefault().post(new PersonalInfoEventModel());
        assertEquals("Lin Wei", activity.nickName.getText().toString());
        activity.menu.performItemClick(null, 2, 2);
        EventBus.getDefault().post(new PersonalUpdateMenuEventModel());
        assertTrue(row(2).isNeedShowRedDot());
    }

    @Test
    public void echoGuideShowsSupportedDevicesAndHelp() {
        EchoGuideActivity echo = Robolectric.buildActivity(EchoGuideActivity.class).setup().get();
        assertEquals("Lamp,Plug", echo.echo.devs.getText().toString());
        assertEquals("2 devices", echo.echo.num.getText().toString());
        assertEquals(View.VISIBLE, echo.google.empty.getVisibility());
        assertEquals(View.GONE, echo.google.devs.getVisibility());
        assertEquals("Lamp", echo.ifttt.devs.getText().toString());
        echo.echo.help.performClick();
        assertEquals("https://help.example.com/echo", shadowOf(echo).getNextStartedActivity().getDataString());
        echo.google.help.performClick();
        assertEquals("https://help.example.com/echo?type=google_home", shadowOf(echo).getNextStartedActivity().getDataString());
        echo.ifttt.help.performClick();
        assertEquals("https://help.example.com/echo?type=ifttt", shadowOf(echo).getNextStartedActivity().getDataString());
    }

    @Test
    public void supportRules() {
        Context context = RuntimeEnvironment.getApplication();
        DeviceBean device = new DeviceBean();
        device.setAttribute(0x200);
        assertTrue(EchoGuidePresenter.isIftttSupported(context, device));
        device.setAttribute(0x1ff);
        assertFalse(EchoGuidePresenter.isIftttSupported(context, device));
        assertFalse(EchoGuidePresenter.isIftttSupported(context, null));
        Resources base = context.getResources();
        Context switchedOff = new ContextWrapper(context) {
            @Override
            public Resources getResources() {
                return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public boolean getBoolean(int id) {
                        return false;
                    }
                };
            }
        };
        device.setAttribute(0x200);
        assertFalse(EchoGuidePresenter.isIftttSupported(switchedOff, device));
        TuyaUser.getDeviceInstance().setDevList(null);
        EchoGuideActivity echo = Robolectric.buildActivity(EchoGuideActivity.class).setup().get();
        assertEquals(View.VISIBLE, echo.echo.empty.getVisibility());
        assertEquals(View.VISIBLE, echo.ifttt.empty.getVisibility());
    }
}
