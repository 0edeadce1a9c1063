/*
 * A Volley string request that always uses method 1 (POST) and sends the stored chapter id as the
 * single form parameter "id"; the exercise listeners passed in receive success and failure.
 */
package com.dravaro.maths.activities;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import listeners.ExerciseErrorListener;
import listeners.ExerciseResponseListener;

public final class ExerciseRequest extends StringRequest {
    public final String chapterId;

    public ExerciseRequest(String url, ExerciseResponseListener listener, ExerciseErrorListener errorListener, String chapterId) {
        super(1, url, listener, errorListener);
        this.chapterId = chapterId;
    }

    // Sends the chapter id as a form parameter of the POST request
    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", this.chapterId);
        return params;
    }
}
