/*
 * Robolectric tests of the chapter, exercise and definition lists against a local HTTP server.
 * They check that fetched rows appear and the raw JSON is saved under the expected preference
 * keys. They check that a saved chapter list is shown again with the server down. In the failure
 * cases, nothing listens on the port until after the first fetch fails; a server is then started
 * there and the retry button is clicked.
 */
package com.dravaro.maths;

import static com.dravaro.maths.TestSupport.freePort;
import static com.dravaro.maths.TestSupport.idleUntil;
import static com.dravaro.maths.TestSupport.startServer;
import static com.dravaro.maths.TestSupport.useServerAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravaro.maths.activities.ChapterActivity;
import com.dravaro.maths.activities.DefTopicActivity;
import com.dravaro.maths.activities.ExerciseActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.MathsServer;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Set only by tests that start a server; cleared once stopped by hand, so stopServer skips it.
     */
    HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Reads the ch_name text of the row at a position. A row not yet laid out has no holder and
     * throws, so call this only after waitForRows.
     */
    static String rowText(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ch_name)).getText().toString();
    }

    /**
     * Reads the same preference file the response listeners write to; gives null when the key was
     * never stored.
     */
    static String stored(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MATHS_PREF", Context.MODE_PRIVATE).getString(key, null);
    }

    /** Waits until the list shows rows on the screen. */
    static void waitForRows(RecyclerView list) throws InterruptedException {
        // Passes as soon as one row exists, not when all rows exist; the callers read only rows
        // they expect to be laid out.
        idleUntil(() -> list.getChildCount() > 0);
    }

    @Test
    public void chaptersAreFetchedShownStoredAndShownAgainOffline() throws Exception {
        server = startServer();
        ChapterActivity activity = Robolectric.setupActivity(ChapterActivity.class);
        waitForRows(activity.recyclerView);
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Real Numbers", rowText(activity.recyclerView, 0));
        assertEquals("Polynomials", rowText(activity.recyclerView, 1));
        // The dialog must be closed after a successful fetch, not only after an error.
        assertFalse(activity.loader.dialog.isShowing());
        assertTrue(stored("CHAP_MODEL_LIST").contains("Polynomials"));

        // With the server gone, the second activity can show chapters only from the
        // CHAP_MODEL_LIST copy saved above.
        server.stop(0);
        server = null;
        ChapterActivity again = Robolectric.setupActivity(ChapterActivity.class);
        // Checked without waiting, so the saved list is shown during setup, and no loader is left
        // open.
        assertEquals(2, again.adapter.getItemCount());
        assertFalse(again.loader.dialog.isShowing());
    }

    @Test
    public void failedChapterFetchShowsRetryThatLoadsAgain() throws Exception {
        // Nothing is started on this port until after the failure, so the first chapter fetch
        // fails.
        int port = freePort();
        useServerAt(port);
        ChapterActivity activity = Robolectric.setupActivity(ChapterActivity.class);
        idleUntil(() -> activity.retryButton.getVisibility() == View.VISIBLE);
        assertFalse(activity.loader.dialog.isShowing());
        // The adapter is created only by a successful load, so after a failure it is still null.
        assertEquals(null, activity.adapter);

        // Starting a server on the same port lets the retry reach it without changing the
        // configured URL.
        server = MathsServer.start(port);
        activity.retryButton.performClick();
        waitForRows(activity.recyclerView);
        assertEquals("Real Numbers", rowText(activity.recyclerView, 0));
        assertEquals(View.GONE, activity.retryButton.getVisibility());
    }

    @Test
    public void chapterRowOpensOnlyItsExercisesWithRetry() throws Exception {
        server = startServer();
        int port = server.getAddress().getPort();
        ChapterActivity chapters = Robolectric.setupActivity(ChapterActivity.class);
        waitForRows(chapters.recyclerView);
        // Clicks the second row; its id "2" and name travel to the exercise screen as intent
        // extras.
        chapters.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(chapters).getNextStartedActivity();
        assertEquals(ExerciseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("id"));
        assertEquals("Polynomials", intent.getStringExtra("ChapName"));

        // The server is stopped before the exercise screen opens, so its first fetch fails and
        // shows retry.
        server.stop(0);
        ExerciseActivity activity = Robolectric.buildActivity(ExerciseActivity.class, intent).setup().get();
        idleUntil(() -> activity.retryButton.getVisibility() == View.VISIBLE);
        assertFalse(activity.loader.dialog.isShowing());

        // Restarted on the old port, because the exercise URL still points there.
        server = MathsServer.start(port);
        activity.retryButton.performClick();
        waitForRows(activity.recyclerView);
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("Exercise 2.1", rowText(activity.recyclerView, 0));
        assertTrue(stored("EXERCISE_MODEL_LIST2").contains("Exercise 2.1"));
        // Only chapter 2 was fetched, so no key exists for chapter 1, which shows that each
        // chapter gets its own key.
        assertEquals(null, stored("EXERCISE_MODEL_LIST1"));
    }

    @Test
    public void definitionsAreFetchedAfterRetryShownAndStored() throws Exception {
        // Same failure-then-retry pattern as the chapter test, applied to the definition topics.
        int port = freePort();
        useServerAt(port);
        DefTopicActivity activity = Robolectric.setupActivity(DefTopicActivity.class);
        idleUntil(() -> activity.retryButton.getVisibility() == View.VISIBLE);
        assertFalse(activity.loader.dialog.isShowing());

        server = MathsServer.start(port);
        activity.retryButton.performClick();
        waitForRows(activity.recyclerView);
        assertEquals("Euclid Division Lemma", rowText(activity.recyclerView, 0));
        assertEquals(View.GONE, activity.retryButton.getVisibility());
        // The saved value is the raw response, so it still contains the PDF path of the first
        // topic.
        assertTrue(stored("DEF_MODEL_LIST").contains("/pdf/def1.pdf"));
    }
}
