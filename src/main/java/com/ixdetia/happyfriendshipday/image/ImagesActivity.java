/*
 * Builds the image list screen. It sets up a toolbar with a navigation drawer, attaches a click
 * listener to each drawer entry and shows the app version from package info. A RecyclerView lists
 * fifty image URLs through ImageListAdapter, which is wrapped in a MaxRecyclerAdapter that inserts
 * native ads at a repeating interval of five. An interstitial is loaded on create. Back destroys
 * the interstitial and launches the review flow when reviewInfo is set. onDestroy tears down the
 * ad adapter and the interstitial.
 */
package com.ixdetia.happyfriendshipday.image;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings;
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.play.core.review.ReviewInfo;
import com.ixdetia.happyfriendshipday.R;

import listeners.ActivityClickListener;
import listeners.MoreAppClickListener;
import listeners.PrivacyClickListener;

import java.util.ArrayList;
import java.util.Objects;

import com.google.android.play.core.review.ReviewManager;

import app.ui.ImageListAdapter;
import gallery.NavClickListener;
import gallery.RateUsClickListener;

public class ImagesActivity extends AppCompatActivity {

    public static final int INITIAL_VALUE = 0;
    /**
     * Final and filled once in onCreate; ImageListAdapter receives this same list, so its order is
     * the display order.
     */
    public final ArrayList<String> imageUrls = new ArrayList<>();
    public DrawerLayout drawerLayout;
    /**
     * Read only in onBackPressed, where a non-null value triggers the review flow through
     * reviewManager.
     */
    public ReviewInfo reviewInfo;
    public ReviewManager reviewManager;
    public MaxInterstitialAd interstitialAd;
    /**
     * onDestroy calls destroy on it without a null check, so it relies on onCreate having assigned
     * it.
     */
    public MaxRecyclerAdapter adRecyclerAdapter;

    /**
     * The version text is built by concatenation, which is why the i18n lint warning is
     * suppressed.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int theme = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);

        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, configuration -> {
        });

        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), this);
        interstitialAd.loadAd();
        // showAd is called only when isReady reports a loaded ad; otherwise nothing is shown from
        // here.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws if no action bar exists; setSupportActionBar(toolbar) just above
        // provides one, and the title is hidden so only the toolbar layout shows.
        Objects.requireNonNull(actionBar).setDisplayShowTitleEnabled(false);

        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation icon to the drawer; registering it as a drawer
        // listener keeps the icon in step with drawer slides, and syncState matches it to the
        // current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        ConstraintLayout statusEditorLayout = findViewById(R.id.navStatusEditorLayout);
        ConstraintLayout moreAppLayout = findViewById(R.id.navMoreAppLayout);
        ConstraintLayout shareAppLayout = findViewById(R.id.navShareAppLayout);
        ConstraintLayout rateUsLayout = findViewById(R.id.navRateUsLayout);
        ConstraintLayout privacyLayout = findViewById(R.id.navPrivacyLayout);
        ConstraintLayout feedbackLayout = findViewById(R.id.navFeedbackLayout);
        TextView currentVersionTxt = findViewById(R.id.navVersionText);

        PackageInfo pInfo;
        // The app's own package is queried; on NameNotFoundException the stack trace is printed
        // and the version text keeps whatever the layout set.
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            currentVersionTxt.setText("App version - " + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // NavClickListener and the other listeners each receive this activity and an int; the same
        // listener class with different ints serves the status editor entry (0) and the feedback
        // entry (1).
        statusEditorLayout.setOnClickListener(new NavClickListener(this, 0));

        moreAppLayout.setOnClickListener(new MoreAppClickListener(this, 3));

        shareAppLayout.setOnClickListener(new ActivityClickListener(this, 3));

        rateUsLayout.setOnClickListener(new RateUsClickListener(this, 0));

        privacyLayout.setOnClickListener(new PrivacyClickListener(this, 3));

        feedbackLayout.setOnClickListener(new NavClickListener(this, 1));

        RecyclerView recyclerView = findViewById(R.id.rcvImages);
        // Fifty entries, numbered 1 to 50 in their paths; insertion order is list order.
        imageUrls.add("https://cdn.example/friendship/1.jpg");
        imageUrls.add("https://cdn.example/friendship/2.jpg");
        imageUrls.add("https://cdn.example/friendship/3.jpg");
        imageUrls.add("https://cdn.example/friendship/4.jpg");
        imageUrls.add("https://cdn.example/friendship/5.jpg");
        imageUrls.add("https://cdn.example/friendship/6.jpg");
        imageUrls.add("https://cdn.example/friendship/7.jpg");
        imageUrls.add("https://cdn.example/friendship/8.jpg");
        imageUrls.add("https://cdn.example/friendship/9.jpg");
        imageUrls.add("https://cdn.example/friendship/10.jpg");
        imageUrls.add("https://cdn.example/friendship/11.jpg");
        imageUrls.add("https://cdn.example/friendship/12.jpg");
        imageUrls.add("https://cdn.example/friendship/13.jpg");
        imageUrls.add("https://cdn.example/friendship/14.jpg");
        imageUrls.add("https://cdn.example/friendship/15.jpg");
        imageUrls.add("https://cdn.example/friendship/16.jpg");
        imageUrls.add("https://cdn.example/friendship/17.jpg");
        imageUrls.add("https://cdn.example/friendship/18.jpg");
        imageUrls.add("https://cdn.example/friendship/19.jpg");
        imageUrls.add("https://cdn.example/friendship/20.jpg");
        imageUrls.add("https://cdn.example/friendship/21.jpg");
        imageUrls.add("https://cdn.example/friendship/22.jpg");
        imageUrls.add("https://cdn.example/friendship/23.jpg");
        imageUrls.add("https://cdn.example/friendship/24.jpg");
        imageUrls.add("https://cdn.example/friendship/25.jpg");
        imageUrls.add("https://cdn.example/friendship/26.jpg");
        imageUrls.add("https://cdn.example/friendship/27.jpg");
        imageUrls.add("https://cdn.example/friendship/28.jpg");
        imageUrls.add("https://cdn.example/friendship/29.jpg");
        imageUrls.add("https://cdn.example/friendship/30.jpg");
        imageUrls.add("https://cdn.example/friendship/31.jpg");
        imageUrls.add("https://cdn.example/friendship/32.jpg");
        imageUrls.add("https://cdn.example/friendship/33.jpg");
        imageUrls.add("https://cdn.example/friendship/34.jpg");
        imageUrls.add("https://cdn.example/friendship/35.jpg");
        imageUrls.add("https://cdn.example/friendship/36.jpg");
        imageUrls.add("https://cdn.example/friendship/37.jpg");
        imageUrls.add("https://cdn.example/friendship/38.jpg");
        imageUrls.add("https://cdn.example/friendship/39.jpg");
        imageUrls.add("https://cdn.example/friendship/40.jpg");
        imageUrls.add("https://cdn.example/friendship/41.jpg");
        imageUrls.add("https://cdn.example/friendship/42.jpg");
        imageUrls.add("https://cdn.example/friendship/43.jpg");
        imageUrls.add("https://cdn.example/friendship/44.jpg");
        imageUrls.add("https://cdn.example/friendship/45.jpg");
        imageUrls.add("https://cdn.example/friendship/46.jpg");
        imageUrls.add("https://cdn.example/friendship/47.jpg");
        imageUrls.add("https://cdn.example/friendship/48.jpg");
        imageUrls.add("https://cdn.example/friendship/49.jpg");
        imageUrls.add("https://cdn.example/friendship/50.jpg");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The content adapter sees only imageUrls; ad positions are added by the wrapper below.
        ImageListAdapter recyclerAdapter = new ImageListAdapter(this, imageUrls);

        MaxAdPlacerSettings settings = new MaxAdPlacerSettings(getString(R.string.native_img_id));
        // Native ad positions repeat every five content items under the native_img_id ad unit.
        settings.setRepeatingInterval(5);
        adRecyclerAdapter = new MaxRecyclerAdapter(settings, recyclerAdapter, this);

        // The wrapper, not recyclerAdapter, is attached, so the RecyclerView's positions include
        // the ad slots as well as the images.
        recyclerView.setAdapter(adRecyclerAdapter);
        // Ads are requested after the wrapper is attached to the RecyclerView.
        adRecyclerAdapter.loadAds();
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        if (reviewInfo != null) {
            // Assumes reviewManager is set whenever reviewInfo is; the completion listener is
            // empty, so super.onBackPressed runs without waiting for the review flow.
            reviewManager.launchReviewFlow(ImagesActivity.this, reviewInfo).addOnCompleteListener(task -> {
            });
        }

        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The ad adapter and interstitial are destroyed before super.onDestroy runs.
        adRecyclerAdapter.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
