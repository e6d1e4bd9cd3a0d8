// Stand-in for the AppLovin SDK, which is not served: not the SDK itself. It shows no ads.
package com.applovin.sdk;

/**
 * Stand-in for the configuration handed to the initialisation listener. It holds nothing.
 */
public final class AppLovinSdkConfiguration {
}
