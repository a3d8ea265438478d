package com.tuya.smart.personal.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudTestCase;

public class FeedbackActivityTest extends CloudTestCase {

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void awaitRows(ListView list, int rows) {
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
    }

    /** Writes text and sends it; the screen's result once it has finished. */
    private static ShadowActivity sent(Intent intent, String text) {
        AddFeedbackActivity add = open(AddFeedbackActivity.class, intent);
        add.content.setText(text);
        add.send.performClick();
        await(add::isFinishing);
        return shadowOf(add);
    }

    @Test
    public void threadsLoadAndOpen() {
        FeedbackActivity threads = open(FeedbackActivity.class, null);
        awaitRows(threads.threads, 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        threads.threads.performItemClick(null, 0, 0);
        Intent thread = shadowOf(threads).getNextStartedActivity();
        assertEquals("fb1", thread.getStringExtra("hdId"));
        assertEquals(1, thread.getIntExtra("hdType", 0));
    }

    @Test
    public void addingToAThreadShowsTheNewTalk() {
        FeedbackListActivity thread = open(FeedbackListActivity.class, new Intent().putExtra("hdId", "fb1").putExtra("hdType", 1));
        awaitRows(thread.talks, 1);
        thread.add.performClick();
        ShadowActivity.IntentForResult add = shadowOf(thread).getNextStartedActivityForResult();
        assertEquals(20001, add.requestCode);
        ShadowActivity result = sent(add.intent, "Still offline");
        assertEquals(20001, result.getResultCode());
        shadowOf(thread).receiveResult(add.intent, result.getResultCode(), result.getResultIntent());
        awaitRows(thread.talks, 2);
        assertEquals("Still offline", thread.talks.getAdapter().getItem(1).toString());
    }

    @Test
    public void newThreadIsChosenWrittenAndListed() {
        FeedbackActivity threads = open(FeedbackActivity.class, null);
        awaitRows(threads.threads, 1);
        threads.add.performClick();
        ShadowActivity.IntentForResult choose = shadowOf(threads).getNextStartedActivityForResult();
        ChooseFeedbackTypeActivity chooser = open(ChooseFeedbackTypeActivity.class, choose.intent);
        chooser.types.performItemClick(null, 1, 1);
        Intent write = shadowOf(chooser).getNextStartedActivity();
        assertEquals(2, write.getIntExtra("hdType", 0));
        AddFeedbackActivity empty = open(AddFeedbackActivity.class, write);
        empty.send.performClick();
        assertEquals("Please write your feedback first", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
        ShadowActivity result = sent(write, "Add a night mode");
        shadowOf(threads).receiveResult(choose.intent, result.getResultCode(), result.getResultIntent());
        awaitRows(threads.threads, 2);
        assertEquals("Add a night mode", threads.threads.getAdapter().getItem(1).toString());
    }

    @Test
    public void failuresShowTheCloudsMessage() {
        FeedbackListActivity thread = open(FeedbackListActivity.class, new Intent().putExtra("hdId", "nope"));
        await(() -> "no hdId nope".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Only a sent result fetches the thread again.
        thread.presenter.handleAddFeedbackResult(new Intent().putExtra("feedback_qa_data", true), Activity.RESULT_CANCELED);
        thread.presenter.handleAddFeedbackResult(new Intent(), 20001);
        assertEquals(0, thread.talks.getAdapter().getCount());
    }
}
