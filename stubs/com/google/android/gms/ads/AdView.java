// Stand-in for the AdMob SDK's banner view (the ad service is not rebuilt): an empty view that
// takes a request and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requests no banner, unlike the SDK.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
