/*
 * Drives the feedback screens against the local cloud: the thread list, one thread's talks, the
 * type chooser and the add screen. The cloud starts with thread fb1, of type 1, holding one talk.
 * Screens are built one by one, so send hands each add screen's result back to the screen that
 * asked, which is how that screen learns to refetch.
 */
package com.tuya.smart.personal.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudTestCase;

public class FeedbackActivityTest extends CloudTestCase {

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first requests have started.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String awaitRows(ListView list, int rows) {
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        // Waits for the exact count, then returns the last row's text, e.g. rows 2 gives row 1,
        // the newest talk.
        return list.getAdapter().getItem(rows - 1).toString();
    }

    /** Sends the text from the add screen and hands its result back to the screen that asked. */
    private static void send(Activity asking, IntentForResult add, String text) {
        // Reuses the asked-for intent so the add screen gets the same extras.
        AddFeedbackActivity screen = open(AddFeedbackActivity.class, add.intent);
        screen.content.setText(text);
        screen.send.performClick();
        // Sending is asynchronous, so this waits until the screen finishes itself.
        await(screen::isFinishing);
        ShadowActivity sent = shadowOf(screen);
        // receiveResult delivers to onActivityResult, which Robolectric does not do between
        // activities built apart.
        shadowOf(asking).receiveResult(add.intent, sent.getResultCode(), sent.getResultIntent());
    }

    @Test
    public void threadsLoadAndOpen() {
        FeedbackActivity threads = open(FeedbackActivity.class, null);
        awaitRows(threads.threads, 1);
        // The loading dialog must be gone once the row has arrived.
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
        send(thread, shadowOf(thread).getNextStartedActivityForResult(), "Still offline");
        assertEquals("Still offline", awaitRows(thread.talks, 2));
    }

    @Test
    public void newThreadIsChosenWrittenAndListed() {
        FeedbackActivity threads = open(FeedbackActivity.class, null);
        threads.add.performClick();
        IntentForResult choose = shadowOf(threads).getNextStartedActivityForResult();
        ChooseFeedbackTypeActivity chooser = open(ChooseFeedbackTypeActivity.class, choose.intent);
        // Type position 1 opens the writer with hdType 2.
        chooser.types.performItemClick(null, 1, 1);
        Intent write = shadowOf(chooser).getNextStartedActivity();
        assertEquals(2, write.getIntExtra("hdType", 0));
        AddFeedbackActivity empty = open(AddFeedbackActivity.class, write);
        empty.send.performClick();
        assertEquals("Please write your feedback first", ShadowToast.getTextOfLatestToast());
        // An empty send only toasts; the writer stays open.
        assertFalse(empty.isFinishing());
        // The writer was opened by the chooser, so its result goes to the threads screen with the
        // request code the threads screen used.
        send(threads, new IntentForResult(write, choose.requestCode, null), "Add a night mode");
        assertEquals("Add a night mode", awaitRows(threads.threads, 2));
    }

    @Test
    public void failuresShowTheCloudsMessageAndOnlySentResultsRefetch() throws Exception {
        open(FeedbackListActivity.class, new Intent().putExtra("hdId", "nope"));
        // An unknown hdId shows the cloud's error text verbatim as a toast.
        await(() -> "no hdId nope".equals(ShadowToast.getTextOfLatestToast()));
        FeedbackListActivity thread = open(FeedbackListActivity.class, new Intent().putExtra("hdId", "fb1"));
        awaitRows(thread.talks, 1);
        // Adds a reply straight into the cloud's data, so any refetch would show two rows.
        cloud.data().getJSONArray("feedback").add(new JSONObject().fluentPut("hdId", "fb1").fluentPut("content", "Reply"));
        thread.presenter.handleAddFeedbackResult(new Intent().putExtra("feedback_qa_data", true), Activity.RESULT_CANCELED);
        thread.presenter.handleAddFeedbackResult(new Intent(), 20001);
        // Absence cannot be awaited, so a fixed wait then one main-looper idle lets any wrong
        // refetch land before the count is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, thread.talks.getAdapter().getCount());
    }
}
