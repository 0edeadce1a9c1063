/*
 * Retries one chapter's exercise fetch on click, reading the chapter id from the activity when
 * clicked rather than when built.
 */
package callbacks;

import android.view.View;

import com.dravaro.maths.activities.ExerciseActivity;

/**
 * Retry click of the exercise list: loads the chapter's exercises again.
 */
public final class ClickHandler implements View.OnClickListener {
    public final ExerciseActivity activity;

    public ClickHandler(int variant, ExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadExercises(activity.chapterId);
    }
}
