/*
 * Shows a splash screen that sets up the ad SDK, loads a banner and an interstitial, and animates
 * a progress bar from 0 to 500 over 3000 ms. It hides the continue card and posts a
 * DelayedCardRunnable on it to run after 3200 ms. The continue button is handled by
 * ActivityClickListener. The activity is its own interstitial listener. When the interstitial is
 * hidden, fails to load or fails to display, it opens DashboardActivity and finishes itself.
 */
package com.ixdetia.happyfriendshipday;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

import runnables.DelayedCardRunnable;

import listeners.ActivityClickListener;

public class SplashActivity extends AppCompatActivity implements MaxAdListener {

    public static final int INITIAL_VALUE = 0;
    /**
     * Loaded in onCreate with this activity as its listener, so the ad callbacks below decide when
     * the dashboard opens.
     */
    public MaxInterstitialAd interstitialAd;
    public CardView continueCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The mediation provider is set before initialization, and the completion callback is
        // empty, so nothing in onCreate waits for the SDK to be ready.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, configuration -> {
        });

        MaxAdView adView;
        adView = findViewById(R.id.banner);
        adView.loadAd();

        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), this);
        // The listener is attached before loadAd so that a load failure still reaches
        // onAdLoadFailed and moves on to the dashboard.
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

        ProgressBar progressBar = findViewById(R.id.progressBar);

        final int TIME_SPEED = 3000;
        final int FINAL_VALUE = 500;

        // Drives ProgressBar's "progress" property; with DecelerateInterpolator the bar fills
        // quickly at first and slows, reaching 500 at 3000 ms.
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", INITIAL_VALUE, FINAL_VALUE);

        progressAnimator.setDuration(TIME_SPEED);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.start();

        Button btnContinue = findViewById(R.id.continueBtn);
        continueCard = findViewById(R.id.continueCard);
        // Hidden from the start; it stays invisible until the delayed runnable posted on it runs.
        continueCard.setVisibility(View.INVISIBLE);
        // 3200 ms is 200 ms after the 3000 ms animation ends, so the runnable fires only once the
        // bar has stopped.
        final long DELAY_TIME = 3200;

        continueCard.postDelayed(new DelayedCardRunnable(this, 4, progressBar), DELAY_TIME);

        btnContinue.setOnClickListener(new ActivityClickListener(this, 1));
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Each terminal ad callback starts the dashboard and then calls finish(), so Back from the
        // dashboard does not return to this splash.
        startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
        finish();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
        finish();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
        finish();
    }
}
