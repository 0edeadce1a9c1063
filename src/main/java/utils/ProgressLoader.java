/*
 * Builds one non-cancelable loading dialog for an activity and exposes show and hide calls for the
 * list and PDF screens.
 */
package utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.dravaro.maths.R;

/**
 * The loading dialog of the list and PDF screens: the same one MyPdfActivity builds, and it cannot
 * be cancelled, so code must hide it.
 */
public final class ProgressLoader {
    public final Dialog dialog;

    public ProgressLoader(Activity activity) {
        this.dialog = new Dialog(activity);
        this.dialog.setContentView(R.layout.loading);
        // The rounded drawable replaces the window's default background, and the WRAP_CONTENT
        // layout then shrinks the window to the loading layout.
        this.dialog.getWindow().setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rounded_corner, activity.getTheme()));
        this.dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back presses and outside touches cannot close it, so every error or success path must
        // call hideLoading itself.
        this.dialog.setCancelable(false);
    }

    public final void showLoading() {
        this.dialog.show();
    }

    public final void hideLoading() {
        this.dialog.dismiss();
    }
}
