/*
 * UI-thread step after a finished download. It passes the file name, captured at construction, to
 * PdfActivity.showCachedPdf, which displays the stored file.
 */
package listeners;

import com.dravaro.maths.activities.PdfActivity;

/**
 * Posted to the UI thread once the download is complete: shows the stored file.
 */
public final class PdfDownloadedTask implements Runnable {
    public final PdfActivity activity;
    public final String fileName;

    public PdfDownloadedTask(PdfActivity activity, int variant, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        activity.showCachedPdf(fileName);
    }
}
