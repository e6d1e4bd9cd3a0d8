// Stand-in for the OneSignal push SDK, which is not served: not the SDK itself. It sends nothing.
package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the push service entry point. It registers nothing and sends nothing.
 */
public final class OneSignal {
    /**
     * Log levels, for logcat and for on-screen alerts.
     */
    public enum LOG_LEVEL {
        NONE, VERBOSE
    }

    private OneSignal() {
    }

    public static void setLogLevel(final LOG_LEVEL logCatLevel, final LOG_LEVEL visualLevel) {
    }

    public static void initWithContext(final Context context) {
    }

    /**
     * Ignored here; OneSignal registers the device under this app id.
     */
    public static void setAppId(final String appId) {
    }
}
