/*
 * Runnable carrying one progress value that the download posts to the UI thread. When run, it sets
 * PdfActivity's seek bar to that value.
 */
package listeners;

import com.dravaro.maths.activities.PdfActivity;

/**
 * Posted to the UI thread by the download: moves the seek bar to the percentage done.
 */
public final class ProgressUpdater implements Runnable {
    public final PdfActivity activity;
    public final int progress;

    public ProgressUpdater(PdfActivity activity, int progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        activity.seekBar.setProgress(progress);
    }
}
