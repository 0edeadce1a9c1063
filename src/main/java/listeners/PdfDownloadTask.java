/*
 * Runnable that calls PdfActivity.downloadPdf with the activity's pdfName as it is when run, on
 * whatever thread executes it.
 */
package listeners;

import com.dravaro.maths.activities.PdfActivity;

/**
 * Runs PdfActivity's download on the executor.
 */
public final class PdfDownloadTask implements Runnable {
    public final PdfActivity activity;

    public PdfDownloadTask(PdfActivity activity, int variant) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.downloadPdf(activity.pdfName);
    }
}
