/*
 * Volley error callback for the definition topics. On any failure it closes the loading dialog and
 * shows the retry button, leaving the topic list unchanged.
 */
package listeners;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dravaro.maths.activities.DefTopicActivity;

/**
 * A failed topic request hides the loader and shows the retry button.
 */
public final class DefTopicErrorListener implements Response.ErrorListener {
    public final DefTopicActivity activity;

    public DefTopicErrorListener(DefTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.loader.hideLoading();
        activity.retryButton.setVisibility(View.VISIBLE);
    }
}
