/*
 * Volley error callback for the chapter request. Whatever the error, it closes the loading dialog
 * and reveals the retry button and leaves the list untouched, so the adapter stays null after a
 * first failure.
 */
package listeners;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dravaro.maths.activities.ChapterActivity;

/**
 * A failed chapter request hides the loader and shows the retry button.
 */
public final class ChapterErrorListener implements Response.ErrorListener {
    public final ChapterActivity activity;

    public ChapterErrorListener(ChapterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.loader.hideLoading();
        activity.retryButton.setVisibility(View.VISIBLE);
    }
}
