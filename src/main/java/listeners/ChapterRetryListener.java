/*
 * Retry button handler for the chapter screen: each click starts a fresh chapter load on the
 * activity.
 */
package listeners;

import android.view.View;

import com.dravaro.maths.activities.ChapterActivity;

public final class ChapterRetryListener implements View.OnClickListener {
    public final ChapterActivity activity;

    public ChapterRetryListener(ChapterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadChapters();
    }
}
