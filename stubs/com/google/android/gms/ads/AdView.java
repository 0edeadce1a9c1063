// Stand-in for Google Mobile Ads (not served): an empty banner view that loads and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Does nothing here, whereas the library's AdView fetches and shows a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
