/*
 * Retry button handler for PdfActivity. It hides the button and shows the loader, then runs a new
 * download on a fresh single-thread executor so the network work stays off the UI thread.
 */
package listeners;

import android.view.View;

import com.dravaro.maths.activities.PdfActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Retry click of PdfActivity: downloads the PDF again.
 */
public final class PdfRetryListener implements View.OnClickListener {
    public final PdfActivity activity;

    public PdfRetryListener(int variant, PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Gone until a new failure shows the button again.
        activity.retryButton.setVisibility(View.GONE);
        activity.loader.showLoading();
        // A new executor is made on every click, so repeated clicks each get their own thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new PdfDownloadTask(activity, 1));
        // The download still runs to its end; the thread then stops.
        executor.shutdown();
    }
}
