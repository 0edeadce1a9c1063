/*
 * Robolectric tests of the PDF screens against a local server. They cover a download reached
 * through a list row and its interstitial, a failed download and its retry, and offline behaviour
 * with and without a stored file. They also cover the definition screen, which closes itself when
 * the file is missing on the server or the device is offline. Downloaded files are compared byte
 * for byte with the files the server serves.
 */
package com.dravaro.maths;

import static com.dravaro.maths.TestSupport.freePort;
import static com.dravaro.maths.TestSupport.idleUntil;
import static com.dravaro.maths.TestSupport.startServer;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravaro.maths.activities.DefTopicActivity;
import com.dravaro.maths.activities.ExerciseActivity;
import com.dravaro.maths.activities.MyPdfActivity;
import com.dravaro.maths.activities.PdfActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import server.MathsServer;

@RunWith(RobolectricTestRunner.class)
public class PdfTest {
    /**
     * Application context used to store files and to switch off the network.
     */
    final Context context = RuntimeEnvironment.getApplication();
    HttpServer server;
    String base;

    @Before
    public void startTheServer() throws Exception {
        server = startServer();
        // Expected PDF URLs are built from this base, so they follow whatever port the server got.
        base = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    static byte[] served(String name) throws Exception {
        // Reads the served file from disk relative to the working directory, giving the bytes a
        // download must match.
        return Files.readAllBytes(Path.of("stubs/server/pdf", name));
    }

    void networkOff() {
        // Clearing the active network info makes NetworkUtils.isConnected see null and report
        // offline.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    static Intent pdfIntent(Class<?> screen, String name, String url) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("pdfName", name).putExtra("pdfUrl", url);
    }

    /** Clicks the first row once its interstitial has loaded, and returns the intent it starts. */
    static Intent clickFirstRowThroughAd(RecyclerView list, BooleanSupplier adLoaded) throws Exception {
        // Waits for both the interstitial and the rows, so the click goes through the ad path.
        idleUntil(() -> adLoaded.getAsBoolean() && list.getChildCount() > 0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Read from the application's record of started activities rather than the list
        // activity's.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void exerciseRowOpensThroughTheInterstitialAndDownloadsWithProgress() throws Exception {
        Intent chapter = new Intent(context, ExerciseActivity.class).putExtra("id", "1").putExtra("ChapName", "Real Numbers");
        ExerciseActivity exercises = Robolectric.buildActivity(ExerciseActivity.class, chapter).setup().get();
        // The adapter appears only after the exercise list has loaded, so its ad field can be
        // polled only once it exists.
        idleUntil(() -> exercises.adapter != null);
        Intent intent = clickFirstRowThroughAd(exercises.recyclerView, () -> exercises.adapter.interstitialAd != null);
        assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Exercise 1.1", intent.getStringExtra("pdfName"));
        assertEquals(base + "/pdf/ex1_1.pdf", intent.getStringExtra("pdfUrl"));

        PdfActivity activity = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
        idleUntil(() -> activity.pdfView.getVisibility() == View.VISIBLE);
        assertArrayEquals(served("ex1_1.pdf"), Files.readAllBytes(activity.getFileStreamPath("Exercise 1.1").toPath()));
        // A complete download with a known length ends at exactly 100, after which the bar and
        // wait text are hidden.
        assertEquals(100, activity.seekBar.getProgress());
        assertEquals(View.GONE, activity.seekBar.getVisibility());
        assertEquals(View.GONE, activity.waitText.getVisibility());
        assertFalse(activity.loader.dialog.isShowing());
        assertEquals(View.GONE, activity.retryButton.getVisibility());
    }

    @Test
    public void failedDownloadLeavesNoFileAndRetryOpensIt() throws Exception {
        int port = freePort();
        String url = "http://localhost:" + port + "/pdf/ex1_2.pdf";
        // Nothing listens on this free port, so the first download fails.
        PdfActivity activity = Robolectric.buildActivity(PdfActivity.class, pdfIntent(PdfActivity.class, "Exercise 1.2", url)).setup().get();
        idleUntil(() -> activity.retryButton.getVisibility() == View.VISIBLE);
        // A failed download must leave no partial file and no open loader.
        assertFalse(activity.getFileStreamPath("Exercise 1.2").exists());
        assertFalse(activity.loader.dialog.isShowing());

        // A second server on the failing port; the finally block stops it because @After stops
        // only the first one.
        HttpServer second = MathsServer.start(port);
        try {
            activity.retryButton.performClick();
            idleUntil(() -> activity.pdfView.getVisibility() == View.VISIBLE);
            assertArrayEquals(served("ex1_2.pdf"), Files.readAllBytes(activity.getFileStreamPath("Exercise 1.2").toPath()));
            assertEquals(View.GONE, activity.retryButton.getVisibility());
        } finally {
            second.stop(0);
        }
    }

    @Test
    public void storedFileOpensOfflineAndNoFileOfflineCloses() throws Exception {
        networkOff();
        // A stored file written under the PDF's name lets the screen open it with no network.
        Files.write(context.getFileStreamPath("Exercise 2.1").toPath(), served("ex2_1.pdf"));
        PdfActivity stored = Robolectric.buildActivity(PdfActivity.class, pdfIntent(PdfActivity.class, "Exercise 2.1", base + "/pdf/ex2_1.pdf")).setup().get();
        assertEquals(View.VISIBLE, stored.pdfView.getVisibility());
        // Checked right after setup, so the stored file is shown during setup itself.
        assertFalse(stored.isFinishing());

        PdfActivity missing = Robolectric.buildActivity(PdfActivity.class, pdfIntent(PdfActivity.class, "Exercise 1.1", base + "/pdf/ex1_1.pdf")).setup().get();
        // Offline with no stored file, the screen finishes at once and shows the connection toast.
        assertTrue(missing.isFinishing());
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void definitionRowOpensThroughTheInterstitialAndDownloads() throws Exception {
        DefTopicActivity topics = Robolectric.setupActivity(DefTopicActivity.class);
        idleUntil(() -> topics.adapter != null);
        Intent intent = clickFirstRowThroughAd(topics.recyclerView, () -> topics.adapter.interstitialAd != null);
        assertEquals(MyPdfActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Euclid Division Lemma", intent.getStringExtra("pdfName"));

        MyPdfActivity activity = Robolectric.buildActivity(MyPdfActivity.class, intent).setup().get();
        idleUntil(() -> activity.pdfView.getVisibility() == View.VISIBLE);
        assertArrayEquals(served("def1.pdf"), Files.readAllBytes(activity.getFileStreamPath("Euclid Division Lemma").toPath()));
        // The label reads "100" only if the seek bar listener ran at full progress, which needs a
        // known content length.
        assertEquals("100", activity.progressText.getText().toString());
        assertEquals(View.GONE, activity.seekBar.getVisibility());
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void definitionPdfClosesWhenItCannotBeHad() throws Exception {
        // The server has no such file, so the connection fails; the download task then deletes the
        // created file and finishes the screen.
        MyPdfActivity missing = Robolectric.buildActivity(MyPdfActivity.class, pdfIntent(MyPdfActivity.class, "Nothing", base + "/pdf/none.pdf")).setup().get();
        idleUntil(missing::isFinishing);
        assertFalse(missing.getFileStreamPath("Nothing").exists());

        networkOff();
        MyPdfActivity offline = Robolectric.buildActivity(MyPdfActivity.class, pdfIntent(MyPdfActivity.class, "Euclid Division Lemma", base + "/pdf/def1.pdf")).setup().get();
        // Offline, the definition screen finishes during setup without waiting for any download.
        assertTrue(offline.isFinishing());
    }
}
