package c6;

import android.view.View;

import com.dravaro.maths.activities.PdfActivity;

import e.i_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Retry click of PdfActivity: downloads the PDF again.
 */
public final class c_2 implements View.OnClickListener {
    public final PdfActivity activity;

    public c_2(int variant, PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 8 is View.GONE, until a new failure shows the button again.
        activity.retryButton.setVisibility(8);
        activity.loader.showLoading();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new i_2(activity, 1));
        // The download still runs to its end; the thread then stops.
        executor.shutdown();
    }
}
