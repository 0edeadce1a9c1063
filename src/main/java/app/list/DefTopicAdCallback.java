/*
 * Ends the ad-then-PDF flow for DefTopicAdapter: whether the interstitial closes or fails to show,
 * it drops the spent ad, starts loading the next one and opens the PDF at the adapter's
 * selectedPosition.
 */
package app.list;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// 2. Open PDF after ad shown
public final class DefTopicAdCallback extends FullScreenContentCallback {

    public DefTopicAdCallback(DefTopicAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        owner.interstitialAd = null;
        owner.loadAd();
        DefTopicAdapter.openPdf(owner);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        owner.interstitialAd = null;
        owner.loadAd();
        DefTopicAdapter.openPdf(owner);
    }

    public final DefTopicAdapter owner;
}
