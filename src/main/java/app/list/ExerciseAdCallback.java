/*
 * Reacts to the end of ExerciseAdapter's interstitial: after it is dismissed or fails to show, it
 * clears the used ad, requests a new one and opens the PDF at the adapter's selectedPosition, so
 * the tap still reaches the PDF in both cases.
 */
package app.list;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class ExerciseAdCallback extends FullScreenContentCallback {

    public ExerciseAdCallback (ExerciseAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        owner.interstitialAd = null;
        owner.loadAd();
        owner.openPdf();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        owner.interstitialAd = null;
        owner.loadAd();
        owner.openPdf();
    }

    public final ExerciseAdapter owner;
}
