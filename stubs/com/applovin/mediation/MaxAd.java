// Stand-in for the AppLovin MAX SDK, which is not served: not the SDK itself. It shows no ads.
package com.applovin.mediation;

/**
 * Stand-in for a loaded ad. No ad ever fills, so none is ever made.
 */
public interface MaxAd {
}
