package e;

import com.dravaro.maths.activities.PdfActivity;

/**
 * Runs PdfActivity's download on the executor.
 */
public final class i_2 implements Runnable {
    public final PdfActivity activity;

    public i_2(PdfActivity activity, int variant) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.downloadPdf(activity.pdfName);
    }
}
