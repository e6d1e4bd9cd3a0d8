/*
 * Shows a list of thirteen long-distance wish texts with native ad rows placed between them. On
 * opening, it also attempts an interstitial ad and an in-app review prompt. The flow matches the
 * anniversary screen step for step; only the title and the string resources differ. onCreate
 * builds everything in order: ad SDK, interstitial, back arrow, review request, then the wish
 * list. The wish list goes into MessageListAdapter, which is wrapped by MaxRecyclerAdapter for
 * display. The two teardown overrides destroy the interstitial, and on destroy also the ad-placing
 * adapter.
 */
package com.ixdetia.happyfriendshipday.wishes;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.MessageListAdapter;
import app.ui.StatusText;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings;
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.play.core.review.ReviewInfo;
import com.ixdetia.happyfriendshipday.R;

import java.util.ArrayList;

import com.google.android.play.core.review.ReviewManagerFactory;

import com.google.android.play.core.review.ReviewManager;

public class LongDistanceActivity extends AppCompatActivity {

    // ==== activity_recycler layout ===
    public RecyclerView recyclerView;
    public MessageListAdapter adapter;
    /**
     * Holds the StatusText rows for the list. It is filled once in onCreate and never cleared.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Left null unless requestReviewFlow completes successfully. While it is null, no review
     * prompt is launched.
     */
    public ReviewInfo reviewInfo;
    public MaxInterstitialAd interstitialAd;
    public MaxRecyclerAdapter nativeAdAdapter;
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Applies a light status bar, so its icons are drawn dark.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        AppLovinSdk.getInstance(this).setMediationProvider( "max" );
        // Nothing runs in the initialization callback. Ad creation below proceeds without waiting
        // for it.
        AppLovinSdk.initializeSdk( this, configuration -> {
        });
        interstitialAd = new MaxInterstitialAd( getString(R.string.interstitial_id), this );
        interstitialAd.loadAd();
        // Shown only if the ad reports ready at the instant of this check, straight after loadAd
        // was called.
        if(interstitialAd.isReady()){
            interstitialAd.showAd();
        }
        ImageView imgBack = findViewById(R.id.imgBack);
        // Routes the toolbar arrow through onBackPressed so it shares the interstitial cleanup.
        imgBack.setOnClickListener(v -> onBackPressed());

        ReviewManager manager = ReviewManagerFactory.create(this);
        // The task may fail. In that case reviewInfo is not set, and the check below skips the
        // launch.
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();
            }
            // the review flow starts once the request has completed with the review info
            if (reviewInfo != null) {
                manager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(flow -> {
                });
            }
        });

        // ==== activity_recycler layout ===
        recyclerView = findViewById(R.id.recyclerview);
        TextView txtTitle = findViewById(R.id.appBarText);
        txtTitle.setText("Long Distance");

        // The list is still empty when the adapter is built. All thirteen entries are added before
        // the view receives its adapter.
        adapter = new MessageListAdapter(this, items);
        items.add(new StatusText(getResources().getString(R.string.long_distance_1)));
        items.add(new StatusText(getResources().getString(R.string.long_distance_2)));
        items.add(new StatusText(getResources().getString(R.string.long_distance_3)));
        items.add(new StatusText(getResources().getString(R.string.long_distance_4)));
        items.add(new StatusText(getResources().getString(R.string.long_distance_5)));
        items.add(new StatusText(getResources().getString(R.string.long_distance_6)));
        items.add(new StatusText(getResources().getString(R.string.long_distance_7)));
        items.add(new StatusText(getResources().getString(R.string.long_distance_8)));
        items.add(new StatusText(getResources().getString(R.string.long_distance_9)));
        items.add(new StatusText(getResources().getString(R.string.long_distance_10)));
        items.add(new StatusText(getResources().getString(R.string.long_distance_11)));
        items.add(new StatusText(getResources().getString(R.string.long_distance_12)));
        items.add(new StatusText(getResources().getString(R.string.long_distance_13)));
        // store adapter and create ad item placer
        MaxAdPlacerSettings settings = new MaxAdPlacerSettings( getString(R.string.native_id) );
        // An ad slot recurs every 5 positions of the combined list. With only 13 wishes, that
        // yields just a few ad rows.
        settings.setRepeatingInterval( 5 );
        // Wraps the wish adapter so ad rows and wish rows share one RecyclerView list.
        nativeAdAdapter = new MaxRecyclerAdapter( settings, adapter, this );

        // set the adapter on the view to a MaxRecyclerAdapter
        recyclerView.setAdapter(nativeAdAdapter);
        // set layout manager of recycler view to a LinearLayoutManager
        recyclerView.setNestedScrollingEnabled( false );
        // Nested scrolling is turned off, and a vertical LinearLayoutManager lays the rows out one
        // under another.
        recyclerView.setLayoutManager( new LinearLayoutManager( this ) );
        // load ads into recycler view
        nativeAdAdapter.loadAds();
    }

    @Override
    public final void onBackPressed() {
        // Guards against onCreate stopping before the interstitial was created.
        if(interstitialAd!=null)
            interstitialAd.destroy();
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // Not null-checked, because onCreate always assigns this field before returning normally.
        nativeAdAdapter.destroy();
        if(interstitialAd!=null)
            interstitialAd.destroy();
        super.onDestroy();
    }
}
