/*
 * Checks the message screen against three seeded messages: a picture, a hall video and a feedback
 * action. tap clicks a row and returns the intent it started; choose long-clicks a row to toggle
 * it for deletion.
 */
package com.tuya.smart.personal.base.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tuya.smart.personal.base.bean.MediaType;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cloud.CloudTestCase;

public class MessageActivityTest extends CloudTestCase {

    private MessageActivity activity;

    @Before
    public void openMessages() {
        activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Ready once the adapter is set and the loading dialog is dismissed.
        await(() -> activity.messages.getAdapter() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    private Intent tap(int position) {
        activity.messages.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    private void choose(int position) {
        activity.messages.getOnItemLongClickListener().onItemLongClick(activity.messages, null, position, position);
    }

    @Test
    public void messagesOpenTheirPictureVideoAndAction() {
        Intent pic = tap(0);
        assertEquals(MediaType.PIC, pic.getSerializableExtra("type"));
        // A picture opens the player with no video view.
        assertNull(Robolectric.buildActivity(VideoActivity.class, pic).setup().get().video);
        VideoActivity played = Robolectric.buildActivity(VideoActivity.class, tap(1)).setup().get();
        assertEquals("http://localhost:8390/media/hall.mp4", shadowOf(played.video).getVideoURIString());
        assertEquals("tuyasmart://feedback", tap(2).getDataString());
    }

    @Test
    public void deletesChosenMessagesInTheCloud() {
        // Choosing row 2 twice unchooses it, so only row 0 goes: 3 rows become 2, and the cloud
        // keeps 2.
        choose(0);
        choose(2);
        choose(2);
        activity.delete.performClick();
        await(() -> activity.messages.getAdapter().getCount() == 2);
        assertEquals("Clip of the hall", activity.messages.getAdapter().getItem(0).toString());
        assertEquals(2, cloud.data().getJSONArray("messages").size());
    }

    @Test
    public void failuresShowTheCloudsMessageAndKeepTheList() {
        activity.presenter.deleteMessages(Collections.singletonList("m9"));
        // The cloud rejects the unknown id with its own text, and nothing is removed from the
        // list.
        await(() -> "no id m9".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, activity.messages.getAdapter().getCount());
        // Points requests at a port where nothing listens, so the reload fails; the await ends
        // once a different toast appears.
        System.setProperty("tuya.cloud.url", "http://localhost:1/api");
        activity.presenter.loadData();
        await(() -> !"no id m9".equals(ShadowToast.getTextOfLatestToast()));
        // Restored before the next test in the class, which reuses the same property.
        System.setProperty("tuya.cloud.url", cloud.url());
        assertEquals(3, activity.messages.getAdapter().getCount());
    }
}
