/*
 * Shows the privacy policy page bundled in the app's assets in a WebView under a toolbar. The back
 * icon is handed to PolicyBackClickListener, and up navigation is routed to the back press.
 */
package com.ixdetia.happyfriendshipday;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import listeners.PolicyBackClickListener;

@SuppressWarnings("ALL")
public class PolicyActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new PolicyBackClickListener(this, 1));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        WebView webView = findViewById(R.id.policy_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // Overview mode together with the wide viewport scales the page to fit the screen width on
        // load, and built-in zoom adds pinch zooming.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl("file:///android_asset/privacy_policy.html");

    }

    @Override
    public final boolean onNavigateUp() {
        // Returning true reports the up action as handled once the back press has run.
        onBackPressed();
        return true;
    }

}
