package com.google.android.material.datepicker;

import android.view.View;

import com.dravaro.maths.activities.DefTopicActivity;

/**
 * Retry click of the definition list: loads the topics again.
 */
public final class r_2 implements View.OnClickListener {
    public final DefTopicActivity activity;

    public r_2(int variant, DefTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadTopics();
    }
}
