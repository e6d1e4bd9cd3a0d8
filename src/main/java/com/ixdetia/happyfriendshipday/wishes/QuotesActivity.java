/*
 * Shows a scrolling list of 86 quote strings from resources on a screen titled "Quotes", with
 * native ads placed among the rows. All setup happens in onCreate, in this order: it starts the
 * AppLovin SDK and requests an interstitial, wires the back icon, asks Google Play for in-app
 * review info and launches the review flow when that info arrives, then fills the quotes list,
 * wraps the MessageListAdapter in a MaxRecyclerAdapter and starts loading native ads. The two ad
 * objects created there are released in onBackPressed and onDestroy, so those methods depend on
 * onCreate having assigned them.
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

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings;
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.play.core.review.ReviewInfo;
import com.ixdetia.happyfriendshipday.R;

import listeners.ActivityClickListener;

import java.util.ArrayList;

import app.ui.MessageListAdapter;
import app.ui.StatusText;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class QuotesActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The RecyclerView is given adPlacerAdapter, not quotesAdapter, so the positions it handles
     * include ad rows as well as quotes.
     */
    public RecyclerView recyclerView;
    public MessageListAdapter quotesAdapter;
    /**
     * Wraps quotesAdapter and manages the native ad rows. It is the adapter attached to
     * recyclerView and is released in onDestroy.
     */
    public MaxRecyclerAdapter adPlacerAdapter;
    /**
     * Created in onCreate and destroyed in both onBackPressed and onDestroy. The null checks there
     * skip the destroy call when onCreate never assigned it.
     */
    public MaxInterstitialAd interstitialAd;


    /**
     * Raw list of StatusText rows. It is filled once in onCreate, in resource order from quotes_1
     * to quotes_86, and is the data list passed to quotesAdapter.
     */
    public final ArrayList quotes = new ArrayList<>();
    /**
     * Assigned only inside the review request callback, and only when that request succeeds. While
     * it stays null, the review flow is not launched.
     */
    public ReviewInfo reviewInfo;


    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Sets the light status bar flag on the decor view before super.onCreate, so the status
        // bar icons are drawn in a dark colour.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);



        // The mediation provider is set on the SDK instance before initializeSdk is called. The
        // init callback is empty, so nothing below waits for initialization to finish.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, configuration -> { });
        // The ad unit id comes from the interstitial_id string resource. The ad is shown here only
        // if isReady returns true straight after loadAd.
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), this);
        interstitialAd.loadAd();
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }

        ImageView imgBack = findViewById(R.id.imgBack);
        // The handler receives this activity and the value 0x4. What a tap does is decided inside
        // ActivityClickListener.
        imgBack.setOnClickListener(new ActivityClickListener(this, 0x4));

        // Request the in-app review info; launch the flow once it is available
        ReviewManager manager = ReviewManagerFactory.create(this);
        // This callback runs asynchronously after onCreate returns. A failed request leaves
        // reviewInfo null, which skips launchReviewFlow. The launch's own completion callback is
        // empty, so its outcome is ignored.
        manager.requestReviewFlow().addOnCompleteListener(task -> { if (task.isSuccessful()) { reviewInfo = task.getResult(); }
            if (reviewInfo != null) {
                manager.launchReviewFlow(QuotesActivity.this, reviewInfo).addOnCompleteListener(flow -> { });
            }
        });


        recyclerView = findViewById(R.id.recyclerview);

        TextView textView = findViewById(R.id.appBarText);
        // The SetTextI18n lint warning is suppressed because this title is a hard-coded literal
        // rather than a string resource.
        textView.setText("Quotes");

        // The adapter is built over the same quotes list that the following lines fill. The list
        // is complete before the adapter reaches the RecyclerView below.
        quotesAdapter = new MessageListAdapter(this, quotes);

        // Each call wraps one string resource in a StatusText and appends it. Position 0 is
        // quotes_1 and position 85 is quotes_86. Adding a quote means adding both a call here and
        // the matching string resource.
        quotes.add(new StatusText(getResources().getString(R.string.quotes_1)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_2)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_3)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_4)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_5)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_6)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_7)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_8)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_9)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_10)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_11)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_12)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_13)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_14)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_15)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_16)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_17)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_18)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_19)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_20)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_21)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_22)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_23)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_24)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_25)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_26)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_27)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_28)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_29)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_30)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_31)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_32)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_33)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_34)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_35)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_36)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_37)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_38)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_39)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_40)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_41)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_42)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_43)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_44)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_45)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_46)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_47)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_48)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_49)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_50)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_51)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_52)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_53)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_54)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_55)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_56)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_57)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_58)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_59)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_60)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_61)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_62)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_63)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_64)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_65)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_66)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_67)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_68)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_69)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_70)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_71)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_72)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_73)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_74)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_75)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_76)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_77)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_78)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_79)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_80)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_81)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_82)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_83)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_84)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_85)));
        quotes.add(new StatusText(getResources().getString(R.string.quotes_86)));

        // Native ads use the native_id ad unit. A repeating interval of 5 sets the spacing, in
        // positions, between repeated ad slots.
        MaxAdPlacerSettings settings = new MaxAdPlacerSettings(getString(R.string.native_id));
        settings.setRepeatingInterval(5);

        // The ad adapter wraps quotesAdapter and becomes the RecyclerView's adapter. loadAds is
        // called last, after the adapter and the vertical layout manager are in place.
        adPlacerAdapter = new MaxRecyclerAdapter(settings, quotesAdapter, this);
        recyclerView.setAdapter(adPlacerAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adPlacerAdapter.loadAds();
    }

    @Override
    public final void onBackPressed() {
        // Releases the interstitial before the default back handling runs.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // There is no null check on adPlacerAdapter, so this relies on onCreate having reached its
        // assignment. Both ad objects are released before super.onDestroy.
        adPlacerAdapter.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
