/*
 * Volley success callback for definition topics. It parses the body into topic models, saves the
 * raw JSON in preferences and then passes the list to the activity to show.
 */
package listeners;

import android.content.Context;

import com.android.volley.Response;
import com.dravaro.maths.activities.DefTopicActivity;
import com.google.gson.Gson;

import java.util.List;

import utils.DefTopicListType;

/**
 * Shows the fetched topics and stores them under DEF_MODEL_LIST.
 */
public final class DefTopicResponseListener implements Response.Listener<String> {
    public final DefTopicActivity activity;

    public DefTopicResponseListener(DefTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        // Parsing comes first, so a malformed body throws before the saved copy is overwritten.
        List list = new Gson().fromJson(response, new DefTopicListType().getType());
        activity.getSharedPreferences("MATHS_PREF", Context.MODE_PRIVATE).edit().putString("DEF_MODEL_LIST", response).apply();
        activity.showTopics(list);
    }
}
