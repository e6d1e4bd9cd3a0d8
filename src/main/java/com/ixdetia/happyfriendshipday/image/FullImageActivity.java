/*
 * Shows a full-screen ViewPager over the image URLs passed in the intent extra "list", opening at
 * extra "pos" (default 0). Each page selection plays a click sound and increments clickCount.
 * Every fifth selection shows the interstitial if it has loaded. The banner and interstitial are
 * destroyed in onBackPressed and again in onDestroy, and the null checks keep both calls harmless.
 */
package com.ixdetia.happyfriendshipday.image;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.ixdetia.happyfriendshipday.R;

import app.adapter.ImagePagerAdapter;

import listeners.ActivityClickListener;

import java.util.ArrayList;

public class FullImageActivity extends AppCompatActivity {

    public MaxInterstitialAd interstitialAd;
    public MaxAdView bannerAd;
    /**
     * Replaced in onCreate by the intent's list, which is handed to ImagePagerAdapter.
     */
    public ArrayList<String> imageList = new ArrayList<>();
    public ViewPager viewPager;
    /**
     * Counts page selections for the life of the activity and is never reset.
     */
    public int clickCount = 0;
    public static final int INITIAL_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The light status bar flag, which gives dark status bar icons, is set on the decor view
        // before super.onCreate and setContentView.
        int lightStatusBar = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(lightStatusBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);

        ImageView btnBack = findViewById(R.id.imgBack);
        btnBack.setOnClickListener(new ActivityClickListener(this, 2));

        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, configuration -> {
        });

        bannerAd = findViewById(R.id.banner);
        bannerAd.loadAd();

        // Unlike the splash screen, no listener is set here, so ad events do not affect
        // navigation.
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_img_id), this);
        interstitialAd.loadAd();

        imageList = getIntent().getStringArrayListExtra("list");
        int pos = getIntent().getIntExtra("pos", INITIAL_VALUE);

        viewPager = findViewById(R.id.viewPager);
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, imageList);

        viewPager.setAdapter(adapter);
        // The page change listener is added after this call, so jumping to the starting position
        // does not count toward clickCount.
        viewPager.setCurrentItem(pos);

        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                clickCount++;
                // A new MediaPlayer is created on each selection, and releasing it on completion
                // frees each one once its sound ends.
                MediaPlayer mp = MediaPlayer.create(FullImageActivity.this, R.raw.click);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                // Show the interstitial on every fifth page change
                final int REPEATING_COUNT = 5;
                // clickCount grows on every onPageSelected, so the ad is tried at counts 5, 10, 15
                // and so on. If it is not ready then, the next try is five calls later.
                if (clickCount % REPEATING_COUNT == 0) {
                    if (interstitialAd.isReady()) {
                        interstitialAd.showAd();
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // Register the listener with the pager
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onBackPressed() {
        // Both ads are destroyed before super.onBackPressed lets the activity finish.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
