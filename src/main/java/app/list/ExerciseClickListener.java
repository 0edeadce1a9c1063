/*
 * Marks the tapped exercise as the adapter's selection, then either shows the waiting
 * interstitial, whose callback opens the PDF afterwards, or opens the PDF directly when no ad has
 * loaded.
 */
package app.list;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

// 1. Select Pdf to View
public final class ExerciseClickListener implements View.OnClickListener {
    public ExerciseClickListener(ExerciseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectedPosition = position;
        InterstitialAd ad = adapter.interstitialAd;
        if (ad != null) {
            // The context is cast to Activity because show needs one; a context of any other kind
            // makes this cast throw.
            ad.show((Activity) adapter.context);
        } else {
            adapter.openPdf();
        }

    }

    public final ExerciseAdapter adapter;
    public final int position;
}
