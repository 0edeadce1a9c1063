package m0;

import com.dravaro.maths.activities.PdfActivity;

/**
 * Posted to the UI thread after a failed download: hides the loader and offers retry.
 */
public final class a1_2 implements Runnable {
    public final PdfActivity activity;

    public a1_2(int variant, PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loader.hideLoading();
        activity.retryButton.setVisibility(0);
    }
}
