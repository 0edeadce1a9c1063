/*
 * Volley success callback for a chapter's exercises. The chapter id is fixed when the listener is
 * built, so a response is always stored under the chapter that asked for it.
 */
package listeners;

import android.content.Context;

import com.android.volley.Response;
import com.dravaro.maths.activities.ExerciseActivity;
import com.google.gson.Gson;

import java.util.List;

import utils.ExerciseListType;

/**
 * Shows one chapter's fetched exercises and stores them under EXERCISE_MODEL_LIST + chapter id.
 */
public final class ExerciseResponseListener implements Response.Listener<String> {
    public final ExerciseActivity activity;
    public final String chapterId;

    public ExerciseResponseListener(ExerciseActivity activity, String chapterId) {
        this.activity = activity;
        this.chapterId = chapterId;
    }

    @Override
    public final void onResponse(String response) {
        List list = new Gson().fromJson(response, new ExerciseListType().getType());
        // The key is the prefix joined to the id: id "2" gives EXERCISE_MODEL_LIST2. Each chapter
        // therefore keeps its own copy, and fetching one chapter never overwrites another's.
        activity.getSharedPreferences("MATHS_PREF", Context.MODE_PRIVATE).edit().putString("EXERCISE_MODEL_LIST" + chapterId, response).apply();
        activity.showExercises(list);
    }
}
