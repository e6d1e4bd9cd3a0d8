/*
 * Shows a scrolling list of 76 wish strings from resources on a screen titled "Wishes", with
 * native ads placed among the rows. onCreate starts the AppLovin SDK and requests an interstitial,
 * wires the back icon and requests in-app review info, then fills the wishes list and wraps its
 * MessageListAdapter in a MaxRecyclerAdapter that loads native ads. Review info reaches this class
 * through a ReviewRequestListener that is given this activity. The review flow is launched from a
 * second callback only if reviewInfo is set by then. The ad objects are released in onBackPressed
 * and onDestroy.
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

import listeners.MoreAppClickListener;

import java.util.ArrayList;

import review.ReviewRequestListener;
import app.ui.MessageListAdapter;
import app.ui.StatusText;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class WishesActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The RecyclerView is given adPlacerAdapter, not wishesAdapter, so its positions include ad
     * rows as well as wishes.
     */
    public RecyclerView recyclerView;
    public MessageListAdapter wishesAdapter;
    /**
     * Wraps wishesAdapter and manages the native ad rows. It is released in onDestroy.
     */
    public MaxRecyclerAdapter adPlacerAdapter;
    /**
     * Created in onCreate and destroyed in both onBackPressed and onDestroy. The null checks there
     * skip the destroy call when it was never assigned.
     */
    public MaxInterstitialAd interstitialAd;


    /**
     * Raw list of StatusText rows, filled once in onCreate in resource order from wishes_1 to
     * wishes_76.
     */
    public final ArrayList wishes = new ArrayList<>();
    /**
     * Nothing in this class assigns this field. Only code given this activity, such as the
     * ReviewRequestListener, could set it. While it stays null, the review flow is not launched.
     */
    public ReviewInfo reviewInfo;


    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Sets the light status bar flag before super.onCreate, so the status bar icons are drawn
        // dark.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);



        // The mediation provider is set before initializeSdk. The empty init callback means
        // nothing below waits for initialization.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, configuration -> { });
        // The interstitial_id string resource supplies the ad unit. The ad is shown here only if
        // isReady returns true straight after loadAd.
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), this);
        interstitialAd.loadAd();
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }

        ImageView imgBack = findViewById(R.id.imgBack);
        // The handler receives this activity and the value 0x4. What a tap does is decided inside
        // MoreAppClickListener.
        imgBack.setOnClickListener(new MoreAppClickListener(this, 0x4));

        // Request the in-app review info; launch the flow once it is available
        ReviewManager manager = ReviewManagerFactory.create(this);
        // Two completion listeners are attached to the same request task. ReviewRequestListener
        // receives this activity and the value 3. The second listener never checks
        // task.isSuccessful() and tests only whether reviewInfo is non-null.
        manager.requestReviewFlow().addOnCompleteListener(new ReviewRequestListener(this, 3)).addOnCompleteListener(task -> {
            // The review flow is launched once the listener above has stored reviewInfo.
            if (reviewInfo != null) {
                // The launch's completion callback is empty, so its result is ignored.
                manager.launchReviewFlow(WishesActivity.this, reviewInfo).addOnCompleteListener(flow -> { });
            }
        });


        recyclerView = findViewById(R.id.recyclerview);

        TextView textView = findViewById(R.id.appBarText);
        // The SetTextI18n lint warning is suppressed because this title is a literal string.
        textView.setText("Wishes");

        // The adapter is built over the same wishes list that the following lines fill. The list
        // is complete before the adapter is attached below.
        wishesAdapter = new MessageListAdapter(this, wishes);

        // Each call wraps one string resource in a StatusText. Position 0 is wishes_1 and position
        // 75 is wishes_76. Adding a wish means adding both a call here and the matching string
        // resource.
        wishes.add(new StatusText(getResources().getString(R.string.wishes_1)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_2)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_3)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_4)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_5)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_6)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_7)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_8)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_9)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_10)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_11)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_12)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_13)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_14)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_15)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_16)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_17)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_18)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_19)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_20)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_21)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_22)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_23)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_24)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_25)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_26)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_27)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_28)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_29)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_30)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_31)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_32)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_33)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_34)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_35)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_36)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_37)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_38)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_39)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_40)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_41)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_42)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_43)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_44)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_45)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_46)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_47)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_48)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_49)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_50)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_51)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_52)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_53)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_54)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_55)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_56)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_57)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_58)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_59)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_60)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_61)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_62)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_63)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_64)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_65)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_66)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_67)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_68)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_69)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_70)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_71)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_72)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_73)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_74)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_75)));
        wishes.add(new StatusText(getResources().getString(R.string.wishes_76)));

        // Native ads come from the native_id ad unit. A repeating interval of 5 sets the spacing,
        // in positions, between repeated ad slots.
        MaxAdPlacerSettings settings = new MaxAdPlacerSettings(getString(R.string.native_id));
        settings.setRepeatingInterval(5);

        // The ad adapter wraps wishesAdapter and becomes the RecyclerView's adapter. loadAds runs
        // only after the adapter and layout manager are set.
        adPlacerAdapter = new MaxRecyclerAdapter(settings, wishesAdapter, this);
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
        // There is no null check on adPlacerAdapter, so this relies on onCreate having assigned
        // it. Both ad objects are released before super.onDestroy.
        adPlacerAdapter.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
