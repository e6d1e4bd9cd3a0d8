// Stand-in for the AppLovin MAX SDK, which is not served: not the SDK itself. It shows no ads.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

/**
 * Stand-in for a full-screen ad. No ad ever fills: loading reports nothing to the listener and the
 * ad is never ready, so callers take their no-ad path.
 */
public class MaxInterstitialAd {
    public MaxInterstitialAd(final String adUnitId, final Activity activity) {
    }

    public void setListener(final MaxAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean isReady() {
        // Always false here; in MAX it turns true once an ad loads.
        return false;
    }

    public void showAd() {
    }

    public void destroy() {
    }
}
