/*
 * Volley error callback for one chapter's exercises. On any error it closes the loading dialog and
 * shows the retry button, whose click handler reloads the same chapter.
 */
package listeners;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dravaro.maths.activities.ExerciseActivity;

/**
 * A failed exercise request hides the loader and shows the retry button.
 */
public final class ExerciseErrorListener implements Response.ErrorListener {
    public final ExerciseActivity activity;

    public ExerciseErrorListener(ExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.loader.hideLoading();
        activity.retryButton.setVisibility(View.VISIBLE);
    }
}
