/*
 * Runs the home screen: a navigation drawer, a featured status with randomly picked text and
 * gradient, and category cards. Each view is handed to a listener class together with a mode
 * number that selects its action. onCreate also starts the AppLovin banner and interstitial loads
 * and fills in the app version, and the toolbar menu opens StatusEditActivity. Back press and
 * destroy both tear down the ads. Back press also starts the Play in-app review flow when
 * reviewInfo has been set.
 */
package com.ixdetia.happyfriendshipday;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

import app.ui.LongDistanceOrReviewClickListener;
import app.ui.MainMenuClickListener;
import app.ui.MessageOrRateClickListener;
import app.ui.OptionsDialogClickListener;
import app.ui.PolicyClickListener;
import app.ui.ShareOrWishesClickListener;

import com.google.android.play.core.review.ReviewManager;

@SuppressWarnings("ALL")
public class MainActivity extends AppCompatActivity {

    public DrawerLayout drawerLayout;
    public static final int REQUEST_CODE = 0;
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public ReviewInfo reviewInfo;
    public ReviewManager reviewManager;
    public MaxInterstitialAd interstitialAd;
    public MaxAdView bannerAd;

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle savedInstanceState) {

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, configuration -> {
        });

        bannerAd = findViewById(R.id.banner);
        bannerAd.loadAd();
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), this);
        interstitialAd.loadAd();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so requireNonNull only guards that
        // step; hiding the title keeps the toolbar free of the app name.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);


        drawerLayout = findViewById(R.id.drawer_layout);
        // Passing the toolbar gives the toggle the drawer icon. Registering it as a drawer
        // listener animates the icon, and syncState matches the icon to the drawer's current open
        // or closed state.
        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(MainActivity.this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        ConstraintLayout statusEditorNavLayout = findViewById(R.id.navStatusEditorLayout);
        ConstraintLayout moreAppNavLayout = findViewById(R.id.navMoreAppLayout);
        ConstraintLayout subscription = findViewById(R.id.navSubscriptionLayout);
        ConstraintLayout shareAppLayout = findViewById(R.id.navShareAppLayout);
        ConstraintLayout rateAppLayout = findViewById(R.id.navRateUsLayout);
        ConstraintLayout privacyLayout = findViewById(R.id.navPrivacyLayout);
        ConstraintLayout feedbackLayout = findViewById(R.id.navFeedbackLayout);


        TextView versionTxt = findViewById(R.id.navVersionText);

        try {
            // getPackageInfo declares NameNotFoundException even for this app's own package; if it
            // is thrown, the text keeps its layout value.
            versionTxt.setText("App version - " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Listener classes are shared across views and told apart by the mode number. For example,
        // MainMenuClickListener gets 1 for the status editor entry, 2 for feedback and 0 for the
        // wishes card.
        subscription.setOnClickListener(new PolicyClickListener(this, 0));
        statusEditorNavLayout.setOnClickListener(new MainMenuClickListener(this, 1));
        moreAppNavLayout.setOnClickListener(new MessageOrRateClickListener(this, 1));
        shareAppLayout.setOnClickListener(new ShareOrWishesClickListener(this, 1));
        rateAppLayout.setOnClickListener(new LongDistanceOrReviewClickListener(this, 1));
        privacyLayout.setOnClickListener(new PolicyClickListener(this, 1));
        feedbackLayout.setOnClickListener(new MainMenuClickListener(this, 2));

        TextView statusText = findViewById(R.id.favStatusText);
        // There are 22 entries, with quotes_50 at positions 6 and 17, so it comes up with chance
        // 2/22 while each other string has 1/22.
        int[] statusTxtList = {R.string.wishes_10, R.string.quotes_10, R.string.wishes_20, R.string.quotes_20,
                R.string.quotes_30, R.string.wishes_30, R.string.quotes_50, R.string.wishes_50, R.string.msg_10,
                R.string.anniversary_10, R.string.anniversary_20, R.string.msg_20, R.string.msg_30, R.string.msg_50,
                R.string.msg_60, R.string.long_distance_10, R.string.wishes_60, R.string.quotes_50, R.string.msg_45,
                R.string.quotes_70, R.string.wishes_75, R.string.quotes_80};
        // Math.random() in [0, 1) times 22, truncated, gives an index from 0 to 21; 0.5 gives
        // 11.0, which is index 11, msg_20.
        int randomTextStatus = (int) (Math.random() * statusTxtList.length);
        statusText.setText(statusTxtList[randomTextStatus]);
        // Read back after setText, so the options listener receives the resolved string rather
        // than the resource id.
        CharSequence text = statusText.getText();


        ImageView statusImg = findViewById(R.id.favStatusImg);
        int[] bgStatusList = {R.drawable.gradient_6, R.drawable.gradient_15, R.drawable.gradient_12,
                R.drawable.gradient_14, R.drawable.gradient_9, R.drawable.gradient_2, R.drawable.gradient_19,
                R.drawable.gradient_11, R.drawable.gradient_13, R.drawable.gradient_1, R.drawable.gradient_16,
                R.drawable.gradient_20, R.drawable.gradient_10, R.drawable.gradient_5, R.drawable.gradient_18,
                R.drawable.gradient_7, R.drawable.gradient_3, R.drawable.gradient_8, R.drawable.gradient_4};
        // Picked independently of the text from 19 gradients, index 0 to 18; 0.5 times 19 is 9.5,
        // which is index 9, gradient_1.
        int randomBgStatus = (int) (Math.random() * bgStatusList.length);
        statusImg.setBackgroundResource(bgStatusList[randomBgStatus]);

        CardView trendingStatusCard = findViewById(R.id.trendingStatusCard);
        trendingStatusCard.setOnClickListener(new OptionsDialogClickListener(this, 2, text));

        CardView quotesCard = findViewById(R.id.quotesCard);
        quotesCard.setOnClickListener(new ShareOrWishesClickListener(this, 2));

        CardView wishesCard = findViewById(R.id.wishesCard);
        wishesCard.setOnClickListener(new MainMenuClickListener(this, 0));

        CardView msgCard = findViewById(R.id.msgCard);
        msgCard.setOnClickListener(new MessageOrRateClickListener(this, 0));

        CardView anniversaryQuotesCard = findViewById(R.id.anniversaryQuotes);
        anniversaryQuotesCard.setOnClickListener(new ShareOrWishesClickListener(this, 0));


        CardView longDistanceQuotesCard = findViewById(R.id.longDistanceQuotes);
        longDistanceQuotesCard.setOnClickListener(new LongDistanceOrReviewClickListener(this, 0));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Only the editor item is handled here; any other item goes to the superclass.
        if (id == R.id.editor) {
            Intent intent = new Intent(MainActivity.this, StatusEditActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs first, so the ads are destroyed and the review flow launched
        // while the activity is already finishing.
        super.onBackPressed();

        if (interstitialAd != null)
            interstitialAd.destroy();
        if (bannerAd != null)
            bannerAd.destroy();
        // The flow starts only when reviewInfo is non-null, and reviewManager must be set along
        // with it. The completion listener does nothing.
        if (reviewInfo != null) {
            reviewManager.launchReviewFlow(MainActivity.this, reviewInfo).addOnCompleteListener(task -> {

            });
        }

    }

    @Override
    public final void onDestroy() {
        // Destroys the ads also when the activity ends without a back press.
        if (interstitialAd != null)
            interstitialAd.destroy();
        if (bannerAd != null)
            bannerAd.destroy();
        super.onDestroy();
    }
}
