// Stand-in for the AppLovin MAX SDK, which is not served: not the SDK itself. It shows no ads.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for a banner view that layouts can hold. It stays empty: no ad ever fills.
 */
public class MaxAdView extends FrameLayout {
    /**
     * Does nothing; MAX loads and shows a banner.
     */
    public MaxAdView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
