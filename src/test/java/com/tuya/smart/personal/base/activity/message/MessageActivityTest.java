package com.tuya.smart.personal.base.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        await(() -> activity.messages.getAdapter() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private String row(int position) {
        return activity.messages.getAdapter().getItem(position).toString();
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
        assertEquals(3, activity.messages.getAdapter().getCount());
        Intent pic = tap(0);
        assertEquals(MediaType.PIC, pic.getSerializableExtra("type"));
        VideoActivity shown = Robolectric.buildActivity(VideoActivity.class, pic).setup().get();
        assertEquals(null, shown.video);
        Intent video = tap(1);
        assertEquals("http://localhost:8390/media/hall.mp4", video.getStringExtra("url"));
        VideoActivity played = Robolectric.buildActivity(VideoActivity.class, video).setup().get();
        assertEquals("http://localhost:8390/media/hall.mp4", shadowOf(played.video).getVideoURIString());
        assertEquals("tuyasmart://feedback", tap(2).getDataString());
    }

    @Test
    public void deletesChosenMessages() {
        choose(0);
        choose(2);
        choose(2);
        activity.delete.performClick();
        await(() -> activity.messages.getAdapter().getCount() == 2);
        assertEquals("Clip of the hall", row(0));
        activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        await(() -> activity.messages.getAdapter() != null);
        assertEquals(2, activity.messages.getAdapter().getCount());
    }

    @Test
    public void failuresShowTheCloudsMessageAndKeepTheList() {
        activity.presenter.deleteMessages(Collections.singletonList("m9"));
        await(() -> "no id m9".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, activity.messages.getAdapter().getCount());
        System.setProperty("tuya.cloud.url", "http://localhost:1/api");
        try {
            activity.presenter.loadData();
            await(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.setProperty("tuya.cloud.url", cloud.url());
        }
        assertEquals(3, activity.messages.getAdapter().getCount());
        assertFalse("no id m9".equals(ShadowToast.getTextOfLatestToast()));
    }
}
