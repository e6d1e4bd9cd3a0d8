/*
 * Sets up the dashboard. onCreate starts and loads the ads, creates a TextToSpeech engine and
 * shows a random status string. It also gives every button and card a listener that holds this
 * activity and a number choosing its action. Those listeners call back into the public fields and
 * into onActionDone and afterExitDialog, so the fields act as shared state. onBackPressed builds a
 * new exit dialog each time, and onDestroy releases the engine and the ads.
 */
package com.ixdetia.happyfriendshipday;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.ui.DashboardMenuListener;
import app.ui.DashboardShareListener;
import app.ui.FeedbackListener;
import app.ui.NetworkCheckListener;
import app.ui.OptionsDialogClickListener;
import app.ui.PublisherClickListener;
import app.ui.ShareClickListener;
import app.ui.TtsInitListener;

/**
 * Screen the splash opens: a random status with speak, copy, share and full view, cards for the
 * other screens, ads, and an exit dialog on back.
 */
public class DashboardActivity extends AppCompatActivity {

    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;
    public MaxInterstitialAd interstitialAd;
    public MaxAdView bannerAd;
    /**
     * Holds the status text shown on screen, so listeners given this activity can act on the same
     * text.
     */
    public String statusText;
    public TextToSpeech textToSpeech;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status bar icons over a light bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // The mediation provider is set before initializeSdk. The empty callback means nothing
        // waits for initialisation to finish.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, configuration -> {
        });

        bannerAd = findViewById(R.id.banner);
        // Both ads start loading right after the init call, without waiting for its callback.
        bannerAd.loadAd();
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), this);
        interstitialAd.loadAd();

        // The engine starts up asynchronously, and its result goes to the TtsInitListener rather
        // than back to this method.
        textToSpeech = new TextToSpeech(this, new TtsInitListener(this, 0));

        int[] statusTxtList = {R.string.wishes_5, R.string.quotes_5, R.string.msg_5, R.string.anniversary_5,
                R.string.long_distance_5, R.string.wishes_15, R.string.quotes_15, R.string.msg_15};
        // Math.random() lies in [0, 1), so the index runs from 0 to 7. For example, 0.5 × 8 = 4
        // picks long_distance_5.
        statusText = getString(statusTxtList[(int) (Math.random() * statusTxtList.length)]);
        TextView statusTextView = findViewById(R.id.statusText);
        statusTextView.setText(statusText);

        // The int argument picks the action inside each listener class, so one class serves
        // several buttons.
        findViewById(R.id.speakStatus).setOnClickListener(new DashboardShareListener(this, 0));
        findViewById(R.id.copyStatus).setOnClickListener(new DashboardMenuListener(this, 2));
        findViewById(R.id.shareStatus).setOnClickListener(new DashboardShareListener(this, 2));
        findViewById(R.id.fullViewStatus).setOnClickListener(new PublisherClickListener(this, 0));

        CardView homeCard = findViewById(R.id.homeCard);
        homeCard.setOnClickListener(new DashboardMenuListener(this, 0));
        CardView rateCard = findViewById(R.id.rateCard);
        rateCard.setOnClickListener(new DashboardMenuListener(this, 1));
        CardView editorCard = findViewById(R.id.editorCard);
        editorCard.setOnClickListener(new FeedbackListener(this, 0));
        CardView feedbackCard = findViewById(R.id.feedbackCard);
        feedbackCard.setOnClickListener(new FeedbackListener(this, 1));
        CardView imagesCard = findViewById(R.id.imagesCard);
        imagesCard.setOnClickListener(new NetworkCheckListener(this, 0));
        CardView privacyCard = findViewById(R.id.privacyCard);
        privacyCard.setOnClickListener(new NetworkCheckListener(this, 1));
        CardView shareAppCard = findViewById(R.id.shareAppCard);
        shareAppCard.setOnClickListener(new DashboardShareListener(this, 1));
        CardView moreAppsCard = findViewById(R.id.moreAppsCard);
        moreAppsCard.setOnClickListener(new PublisherClickListener(this, 1));
    }

    /**
     * Plays the click sound once an action has run.
     */
    public final void onActionDone() {
        // A new player is made for every call and released by its completion listener, so quick
        // repeated taps each get their own player.
        MediaPlayer mp = MediaPlayer.create(this, R.raw.click);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }

    /**
     * Runs when the user stays: shows the interstitial if it is ready.
     */
    public final void afterExitDialog() {
        // If the ad has not finished loading, staying shows nothing.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so back does not close the screen by itself.
        // Leaving depends on the dialog's exit button.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        TextView dialogTitle = dialogView.findViewById(R.id.dialogTitle);
        TextView dialogDescription = dialogView.findViewById(R.id.dialogDescription);
        Button exitButton = dialogView.findViewById(R.id.dialogLeftButton);
        Button stayButton = dialogView.findViewById(R.id.dialogRightButton);
        dialogTitle.setText("Exit");
        dialogDescription.setText("Do you want to exit the app?");
        exitButton.setText("Exit");
        stayButton.setText("Stay");
        // Both listeners are given this dialog instance, which is kept in no field, so only they
        // can reach it.
        exitButton.setOnClickListener(new ShareClickListener(this, dialog, 0));
        stayButton.setOnClickListener(new OptionsDialogClickListener(this, 0, dialog));
        dialog.show();
    }

    @Override
    public final void onDestroy() {
        // The null checks cover onDestroy running before onCreate assigned these fields.
        if (textToSpeech != null)
            textToSpeech.shutdown();
        if (interstitialAd != null)
            interstitialAd.destroy();
        if (bannerAd != null)
            bannerAd.destroy();
        super.onDestroy();
    }
}
