/*
 * Initializes the OneSignal push SDK once per process, logging verbosely to logcat with no
 * on-screen log alerts, then sets the app id.
 */
package com.ixdetia.happyfriendshipday;

import android.app.Application;

import com.onesignal.OneSignal;

public class MyApplication extends Application {
    @Override
    @SuppressWarnings("all")
    public final void onCreate() {
        super.onCreate();
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }
}
