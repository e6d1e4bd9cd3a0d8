/*
 * Shows a scrolling list of anniversary wish texts with native ad rows mixed in. On opening, it
 * also tries to show a full-screen interstitial ad and the store's in-app review prompt. All setup
 * happens in one pass of onCreate: it starts the ad SDK and the interstitial, wires the back
 * arrow, requests the review, then builds the list. It wraps twenty-three string resources as
 * StatusText entries for MessageListAdapter. That adapter is in turn wrapped by a
 * MaxRecyclerAdapter, which is what the RecyclerView actually displays. onBackPressed and
 * onDestroy release the ad objects that onCreate created.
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

public class AniversaryActivity extends AppCompatActivity {

    // ==== activity_recycler layout ===
    public RecyclerView recyclerView;
    public MessageListAdapter adapter;
    /**
     * A raw list of StatusText entries. It stays empty until onCreate fills it, and it is final,
     * so the reference handed to the adapter never changes.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Assigned only from the review-request callback when that request succeeds. It stays null
     * otherwise, and the null check there then keeps the review flow from launching.
     */
    public ReviewInfo reviewInfo;
    public MaxInterstitialAd interstitialAd;
    public MaxRecyclerAdapter nativeAdAdapter;
    /**
     * The lint suppression covers the hard-coded title text set further down.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Sets the light-status-bar flag, so the status bar draws dark icons over a light
        // background on this screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        AppLovinSdk.getInstance(this).setMediationProvider( "max" );
        // The initialization callback is empty, so the code below does not wait for the SDK to
        // finish starting before creating ads.
        AppLovinSdk.initializeSdk( this, configuration -> {
        });
        interstitialAd = new MaxInterstitialAd( getString(R.string.interstitial_id), this );
        interstitialAd.loadAd();
        // The ready check runs directly after the load request, so the ad is shown here only if it
        // already reports ready at that moment.
        if(interstitialAd.isReady()){
            interstitialAd.showAd();
        }
        ImageView imgBack = findViewById(R.id.imgBack);
        // The toolbar arrow calls onBackPressed, so it gets the same interstitial cleanup as the
        // system back key.
        imgBack.setOnClickListener(v -> onBackPressed());

        ReviewManager manager = ReviewManagerFactory.create(this);
        // Both the request and the launch complete asynchronously. The launch listener is empty,
        // so the screen does nothing different however the prompt ends.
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
        txtTitle.setText("Anniversary");

        // The adapter is created before the list is filled. Every entry is still added before
        // setAdapter below, so the list is full by the time the view first asks for rows.
        adapter = new MessageListAdapter(this, items);
        items.add(new StatusText(getResources().getString(R.string.anniversary_1)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_2)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_3)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_4)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_5)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_6)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_7)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_8)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_9)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_10)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_11)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_12)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_13)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_14)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_15)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_16)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_17)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_18)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_19)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_20)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_21)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_22)));
        items.add(new StatusText(getResources().getString(R.string.anniversary_23)));
        // store adapter and create ad item placer
        MaxAdPlacerSettings settings = new MaxAdPlacerSettings( getString(R.string.native_id) );
        // Ad slots repeat at an interval of 5 positions in the combined list. The 23 wishes are
        // therefore broken up by a few ad rows rather than paired one ad per wish.
        settings.setRepeatingInterval( 5 );
        // The wrapper takes the wish adapter as its inner source and inserts ad rows around its
        // items. From here on the RecyclerView works only with nativeAdAdapter.
        nativeAdAdapter = new MaxRecyclerAdapter( settings, adapter, this );

        // set the adapter on the view to a MaxRecyclerAdapter
        recyclerView.setAdapter(nativeAdAdapter);
        // set layout manager of recycler view to a LinearLayoutManager
        recyclerView.setNestedScrollingEnabled( false );
        recyclerView.setLayoutManager( new LinearLayoutManager( this ) );
        // load ads into recycler view
        nativeAdAdapter.loadAds();
    }

    @Override
    public final void onBackPressed() {
        // The interstitial is torn down before the activity finishes, so a pending load does not
        // outlive the screen.
        if(interstitialAd!=null)
            interstitialAd.destroy();
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // There is no null check here. nativeAdAdapter is assigned near the end of onCreate, so
        // this line relies on onCreate having run to completion.
        nativeAdAdapter.destroy();
        if(interstitialAd!=null)
            interstitialAd.destroy();
        super.onDestroy();
    }
}
