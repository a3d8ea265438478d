/*
 * Checks group sharing against the local cloud, where group 101 starts shared with Bob. share
 * opens the add screen for a group, sends a number and returns the text of the status screen it
 * started. Sharing a group also shares that group's devices, as the device-share record shows.
 */
package com.tuya.smart.personal.base.activity.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudTestCase;

public class GroupShareActivityTest extends CloudTestCase {

    private static Intent group(long groupId) {
        return new Intent().putExtra("intent_groupid", groupId);
    }

    /** Sends the number; the status screen's text once the share has ended. */
    private static String share(long groupId, String mobile) {
        GroupSharedMemberAddActivity add = Robolectric.buildActivity(GroupSharedMemberAddActivity.class, group(groupId)).setup().get();
        add.mobile.setText(mobile);
        add.send.performClick();
        // Waits for both, since finishing alone does not prove the status screen was started.
        await(() -> add.isFinishing() && shadowOf(add).peekNextStartedActivity() != null);
        Intent status = shadowOf(add).getNextStartedActivity();
        return Robolectric.buildActivity(ShareStatusActivity.class, status).setup().get().status.getText().toString();
    }

    @Test
    public void listsRemovesAddsAndSharesTheGroupThenItsDevices() {
        GroupShareEditActivity screen = Robolectric.buildActivity(GroupShareEditActivity.class, group(101)).setup().get();
        await(() -> screen.users.getAdapter() != null);
        assertEquals("Bob", screen.users.getAdapter().getItem(0).toString());
        screen.users.performItemClick(null, 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> screen.users.getAdapter().isEmpty());
        // After confirming, the cloud's share list for group 101 is an empty JSON array.
        assertEquals("[]", cloud.data().getJSONObject("groupShares").getString("101"));
        screen.add.performClick();
        // The add button passes the group id on.
        assertEquals(101, shadowOf(screen).getNextStartedActivity().getLongExtra("intent_groupid", 0));
        assertEquals("Shared with Alice", share(101, "13800000001"));
        // The group share also recorded a device share of both of its devices.
        assertEquals("[\"dev_lamp\",\"dev_plug\"]", cloud.data().getJSONArray("deviceShares").getJSONObject(0).getString("devIds"));
        // The edit screen catches up and lists Alice alone.
        await(() -> screen.users.getAdapter().getCount() == 1);
        assertEquals("Alice", screen.users.getAdapter().getItem(0).toString());
        // A number with no account is shown as itself in the status text.
        assertEquals("Shared with 13900000000", share(102, "13900000000"));
    }

    @Test
    public void refusesBadNumbersAndFailedShares() {
        // Built with no group id extra.
        GroupSharedMemberAddActivity add = Robolectric.buildActivity(GroupSharedMemberAddActivity.class).setup().get();
        add.send.performClick();
        assertEquals("Please enter a mobile number", ShadowToast.getTextOfLatestToast());
        add.mobile.setText("12-34");
        add.send.performClick();
        // Malformed numbers such as 12-34 are refused with a toast, and the screen stays open.
        assertEquals("That is not a mobile number", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals("Not shared: no id 999", share(999, "13800000001"));
        // The failed share left group 101 with only its one seeded member.
        assertEquals(1, cloud.data().getJSONObject("groupShares").getJSONArray("101").size());
    }
}
