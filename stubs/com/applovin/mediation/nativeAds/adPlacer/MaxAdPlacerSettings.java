// Stand-in for the AppLovin MAX SDK, which is not served: not the SDK itself. It shows no ads.
package com.applovin.mediation.nativeAds.adPlacer;

/**
 * Stand-in for the settings of ads placed in a list. No ad is ever placed, so it keeps nothing.
 */
public class MaxAdPlacerSettings {
    public MaxAdPlacerSettings(final String adUnitId) {
    }

    /**
     * Ignored here; MAX stores the interval.
     */
    public void setRepeatingInterval(final int repeatingInterval) {
    }
}
