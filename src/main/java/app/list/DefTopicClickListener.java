/*
 * Records the tapped row as the adapter's selection, then either shows the loaded interstitial,
 * leaving DefTopicAdCallback to open the PDF, or opens the PDF straight away when no ad is ready.
 */
package app.list;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

// 1. Select Pdf to View
public final class DefTopicClickListener implements View.OnClickListener {
    public DefTopicClickListener(DefTopicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectedPosition = position;
        InterstitialAd ad = adapter.interstitialAd;
        if (ad != null) {
            // show needs an Activity, so the adapter must be built with an Activity context or
            // this cast throws.
            ad.show((Activity) adapter.context);
        } else {
            DefTopicAdapter.openPdf(adapter);
        }

    }

    public final DefTopicAdapter adapter;
    public final int position;
}
