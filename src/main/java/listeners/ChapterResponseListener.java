/*
 * Volley success callback for chapters. It parses the JSON body into chapter models with Gson,
 * saves the raw body in preferences and then hands the parsed list to the activity for display.
 */
package listeners;

import android.content.Context;

import com.android.volley.Response;
import com.dravaro.maths.activities.ChapterActivity;
import com.google.gson.Gson;

import java.util.List;

import utils.ChapterListType;

/**
 * Shows the fetched chapters and stores them under CHAP_MODEL_LIST, so the next start needs no
 * request.
 */
public final class ChapterResponseListener implements Response.Listener<String> {
    public final ChapterActivity activity;

    public ChapterResponseListener(ChapterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        // A body Gson cannot parse throws here, before anything is stored, so a bad response never
        // replaces a good saved list.
        List list = new Gson().fromJson(response, new ChapterListType().getType());
        // The raw text is saved rather than the parsed list; apply() writes asynchronously and
        // does not block the callback.
        activity.getSharedPreferences("MATHS_PREF", Context.MODE_PRIVATE).edit().putString("CHAP_MODEL_LIST", response).apply();
        activity.showChapters(list);
    }
}
