/*
 * Runnable posted to the UI thread when a PdfActivity download fails. It closes the loading dialog
 * and shows the retry button so the user can start another attempt.
 */
package listeners;

import android.view.View;

import com.dravaro.maths.activities.PdfActivity;

/**
 * Posted to the UI thread after a failed download: hides the loader and offers retry.
 */
public final class PdfDownloadFailedTask implements Runnable {
    public final PdfActivity activity;

    public PdfDownloadFailedTask(int variant, PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loader.hideLoading();
        activity.retryButton.setVisibility(View.VISIBLE);
    }
}
