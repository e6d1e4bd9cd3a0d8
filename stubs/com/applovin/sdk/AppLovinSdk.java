// Stand-in for the AppLovin SDK, which is not served: not the SDK itself. It shows no ads.
package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK entry point. It sets nothing up; initialisation reports at once.
 */
public final class AppLovinSdk {
    private static AppLovinSdk instance;

    /**
     * Told once the SDK is initialised.
     */
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(final Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(final String provider) {
    }

    public static void initializeSdk(final Context context, final SdkInitializationListener listener) {
        // Calls back at once, before returning; the real SDK answers once its setup is done.
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }
}
