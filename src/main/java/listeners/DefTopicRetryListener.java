/*
 * Retry button handler for the definition list. Each click asks the activity to fetch the topics
 * again from the start.
 */
package listeners;

import android.view.View;

import com.dravaro.maths.activities.DefTopicActivity;

/**
 * Retry click of the definition list: loads the topics again.
 */
public final class DefTopicRetryListener implements View.OnClickListener {
    public final DefTopicActivity activity;

    public DefTopicRetryListener(int variant, DefTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadTopics();
    }
}
