/*
 * Builds the general messages screen: sixty-one wish texts in a RecyclerView, interleaved with
 * native ads placed by MaxRecyclerAdapter. onCreate does everything in a fixed sequence. It sets
 * the status bar style and the layout, then starts the ad SDK and creates an interstitial, showing
 * it only if it is already ready. Next it hooks the back arrow and requests an in-app review.
 * Finally it fills the list and attaches the ad-wrapping adapter to the view. The back and destroy
 * overrides release the ad objects; the wish list itself needs no cleanup.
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

public class MessageActivity extends AppCompatActivity {

    // ==== activity_recycler layout ===
    public RecyclerView recyclerView;
    /**
     * The inner adapter that renders the wishes. It is never set on the view directly, only handed
     * to nativeAdAdapter.
     */
    public MessageListAdapter adapter;
    /**
     * The single source of wish rows, filled in onCreate with msg_1 through msg_61 in that order.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Stays null unless the review request succeeds. That null state is what skips the launch
     * call.
     */
    public ReviewInfo reviewInfo;
    /**
     * Created, loaded and possibly shown in onCreate, then destroyed on back press and again on
     * destroy.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * The adapter the RecyclerView actually uses. It holds ad rows as well as the wishes.
     */
    public MaxRecyclerAdapter nativeAdAdapter;
    /**
     * The suppression covers the literal title text assigned below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and the layout. The status bar then uses dark icons over a
        // light background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        AppLovinSdk.getInstance(this).setMediationProvider( "max" );
        // The empty callback means the code below does not wait for initialization to finish.
        AppLovinSdk.initializeSdk( this, configuration -> {
        });
        interstitialAd = new MaxInterstitialAd( getString(R.string.interstitial_id), this );
        interstitialAd.loadAd();
        // Checked immediately after loadAd, so the ad appears here only if the SDK already reports
        // it ready at that point.
        if(interstitialAd.isReady()){
            interstitialAd.showAd();
        }
        ImageView imgBack = findViewById(R.id.imgBack);
        // The arrow goes through onBackPressed, so tapping it also destroys the interstitial
        // before the screen closes.
        imgBack.setOnClickListener(v -> onBackPressed());

        ReviewManager manager = ReviewManagerFactory.create(this);
        // Completes asynchronously. The launch inside the callback runs only after the request has
        // produced a result.
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();
            }
            // the review flow starts once the request has completed with the review info
            if (reviewInfo != null) {
                // The launch's completion listener is empty, so nothing follows the prompt whether
                // it was shown or dismissed.
                manager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(flow -> {
                });
            }
        });
        // ==== activity_recycler layout ===
        recyclerView = findViewById(R.id.recyclerview);
        TextView txtTitle = findViewById(R.id.appBarText);
        // The title is a literal string, not a resource.
        txtTitle.setText("Messages");

        // Built while the list is still empty. All sixty-one entries are added before setAdapter,
        // so the view never sees a partial list.
        adapter = new MessageListAdapter(this, items);
        // Each entry wraps one string resource. List position follows resource number, so msg_1 is
        // the first wish row.
        items.add(new StatusText(getResources().getString(R.string.msg_1)));
        items.add(new StatusText(getResources().getString(R.string.msg_2)));
        items.add(new StatusText(getResources().getString(R.string.msg_3)));
        items.add(new StatusText(getResources().getString(R.string.msg_4)));
        items.add(new StatusText(getResources().getString(R.string.msg_5)));
        items.add(new StatusText(getResources().getString(R.string.msg_6)));
        items.add(new StatusText(getResources().getString(R.string.msg_7)));
        items.add(new StatusText(getResources().getString(R.string.msg_8)));
        items.add(new StatusText(getResources().getString(R.string.msg_9)));
        items.add(new StatusText(getResources().getString(R.string.msg_10)));
        items.add(new StatusText(getResources().getString(R.string.msg_11)));
        items.add(new StatusText(getResources().getString(R.string.msg_12)));
        items.add(new StatusText(getResources().getString(R.string.msg_13)));
        items.add(new StatusText(getResources().getString(R.string.msg_14)));
        items.add(new StatusText(getResources().getString(R.string.msg_15)));
        items.add(new StatusText(getResources().getString(R.string.msg_16)));
        items.add(new StatusText(getResources().getString(R.string.msg_17)));
        items.add(new StatusText(getResources().getString(R.string.msg_18)));
        items.add(new StatusText(getResources().getString(R.string.msg_19)));
        items.add(new StatusText(getResources().getString(R.string.msg_20)));
        items.add(new StatusText(getResources().getString(R.string.msg_21)));
        items.add(new StatusText(getResources().getString(R.string.msg_22)));
        items.add(new StatusText(getResources().getString(R.string.msg_23)));
        items.add(new StatusText(getResources().getString(R.string.msg_24)));
        items.add(new StatusText(getResources().getString(R.string.msg_25)));
        items.add(new StatusText(getResources().getString(R.string.msg_26)));
        items.add(new StatusText(getResources().getString(R.string.msg_27)));
        items.add(new StatusText(getResources().getString(R.string.msg_28)));
        items.add(new StatusText(getResources().getString(R.string.msg_29)));
        items.add(new StatusText(getResources().getString(R.string.msg_30)));
        items.add(new StatusText(getResources().getString(R.string.msg_31)));
        items.add(new StatusText(getResources().getString(R.string.msg_32)));
        items.add(new StatusText(getResources().getString(R.string.msg_33)));
        items.add(new StatusText(getResources().getString(R.string.msg_34)));
        items.add(new StatusText(getResources().getString(R.string.msg_35)));
        items.add(new StatusText(getResources().getString(R.string.msg_36)));
        items.add(new StatusText(getResources().getString(R.string.msg_37)));
        items.add(new StatusText(getResources().getString(R.string.msg_38)));
        items.add(new StatusText(getResources().getString(R.string.msg_39)));
        items.add(new StatusText(getResources().getString(R.string.msg_40)));
        items.add(new StatusText(getResources().getString(R.string.msg_41)));
        items.add(new StatusText(getResources().getString(R.string.msg_42)));
        items.add(new StatusText(getResources().getString(R.string.msg_43)));
        items.add(new StatusText(getResources().getString(R.string.msg_44)));
        items.add(new StatusText(getResources().getString(R.string.msg_45)));
        items.add(new StatusText(getResources().getString(R.string.msg_46)));
        items.add(new StatusText(getResources().getString(R.string.msg_47)));
        items.add(new StatusText(getResources().getString(R.string.msg_48)));
        items.add(new StatusText(getResources().getString(R.string.msg_49)));
        items.add(new StatusText(getResources().getString(R.string.msg_50)));
        items.add(new StatusText(getResources().getString(R.string.msg_51)));
        items.add(new StatusText(getResources().getString(R.string.msg_52)));
        items.add(new StatusText(getResources().getString(R.string.msg_53)));
        items.add(new StatusText(getResources().getString(R.string.msg_54)));
        items.add(new StatusText(getResources().getString(R.string.msg_55)));
        items.add(new StatusText(getResources().getString(R.string.msg_56)));
        items.add(new StatusText(getResources().getString(R.string.msg_57)));
        items.add(new StatusText(getResources().getString(R.string.msg_58)));
        items.add(new StatusText(getResources().getString(R.string.msg_59)));
        items.add(new StatusText(getResources().getString(R.string.msg_60)));
        items.add(new StatusText(getResources().getString(R.string.msg_61)));
        // store adapter and create ad item placer
        MaxAdPlacerSettings settings = new MaxAdPlacerSettings( getString(R.string.native_id) );
        // Ad slots repeat every 5 positions of the combined list. Across 61 wishes this places
        // about a dozen ad rows, evenly spaced, not one per wish.
        settings.setRepeatingInterval( 5 );
        // Wraps the wish adapter so one RecyclerView can show both ad rows and wish rows.
        nativeAdAdapter = new MaxRecyclerAdapter( settings, adapter, this );

        // set the adapter on the view to a MaxRecyclerAdapter
        recyclerView.setAdapter(nativeAdAdapter);
        // set layout manager of recycler view to a LinearLayoutManager
        recyclerView.setNestedScrollingEnabled( false );
        // Rows stack vertically with a LinearLayoutManager, and nested scrolling is disabled.
        recyclerView.setLayoutManager( new LinearLayoutManager( this ) );
        // load ads into recycler view
        nativeAdAdapter.loadAds();
    }

    @Override
    public final void onBackPressed() {
        // Only needed if onCreate stopped before creating the interstitial.
        if(interstitialAd!=null)
            interstitialAd.destroy();
        // Ad cleanup comes first, then the default back handling finishes the activity.
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // Not null-checked: this relies on onCreate having reached the line that assigns
        // nativeAdAdapter.
        nativeAdAdapter.destroy();
        if(interstitialAd!=null)
            interstitialAd.destroy();
        // Both ad objects are released before the framework's own destroy handling runs.
        super.onDestroy();
    }
}
