package com.ixdetia.happyfriendshipday;

import android.app.Application;

import com.onesignal.i3_2;

/**
 * Runs once per process, before any activity is created.
 */
public class MyApplication extends Application {
    @Override
    @SuppressWarnings("all")
    public final void onCreate() {
        super.onCreate();
        i3_2.g = 7;
        i3_2.f_3 = 1;
        i3_2.y(this);
        i3_2.O("YOUR_ONESIGNAL_APP_ID");
    }
}
