/*
 * Shows one status text, taken from the "statusText" intent extra, on a randomly chosen
 * background. Each button is handed to a listener class together with this activity and a mode
 * number. onCreate flashes an info dialog for two seconds, starts the AppLovin banner and
 * interstitial loads, and asks for storage write permission; the answer arrives in
 * onRequestPermissionsResult under request code 101. saveViewAsImage renders a laid-out view to a
 * PNG in the public Pictures folder and passes it to the media scanner. showInterstitial shows the
 * preloaded ad only once it is ready.
 */
package com.ixdetia.happyfriendshipday;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

import app.res.FontResources;

import listeners.RandomBackgroundClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.toast.ToastFactory;

import app.ui.FullViewClickListener;
import app.ui.FullViewCopyListener;
import app.ui.MediaScanListener;
import app.ui.OptionsDialogClickListener;
import app.ui.ShareClickListener;
import app.ui.EditOrShareClickListener;

@SuppressWarnings("ALL")
public class FullViewStatusActivity extends AppCompatActivity {

    public int status = 0;
    public static final int REQUEST_CODE = 0;
    public ConstraintLayout statusLayout;

    /**
     * Created and loaded in onCreate and read by showInterstitial, so showInterstitial must not
     * run before onCreate has assigned it.
     */
    public MaxInterstitialAd interstitialAd;
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public MaxAdView bannerAd;

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle savedInstanceState) {

        // Asks for dark status-bar icons, for use over a light status-bar colour.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view_status);
        // Runs after setContentView because it looks up statusImg in the inflated layout.
        setRandomBackground();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.info_dialog, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background lets only the inflated layout's own shape and colours
        // show, without the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // The no-argument Handler posts to this thread's looper, the main thread here. After 2000
        // ms dismiss runs, and it has no effect if the user has already closed the dialog by
        // tapping outside or pressing back.
        new Handler().postDelayed(dialog::dismiss, 2000);

        // The mediation provider is set before initializeSdk. The callback is empty, so the ad
        // loads below start without waiting for initialization to finish.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, configuration -> {
        });

        bannerAd = findViewById(R.id.banner);
        bannerAd.loadAd();
        // The ad unit id comes from the interstitial_id string resource; loadAd starts fetching
        // now so showInterstitial can find the ad ready later.
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), FullViewStatusActivity.this);
        interstitialAd.loadAd();

        requestStoragePermission();

        ImageView imgBack = findViewById(R.id.imgBack);
        // The integer argument picks which action the shared listener class performs; the same
        // class is built with 1 for the save layout further down.
        imgBack.setOnClickListener(new FullViewClickListener(this, 0));

        TextView statusText = findViewById(R.id.statusText);
        statusText.setTypeface(FontResources.getFont(R.font.amita, this));
        Intent intent = getIntent();
        // If the extra is missing this is null and the TextView shows empty text. The same value
        // is handed to the copy, share and edit listeners.
        String status = intent.getStringExtra("statusText");
        statusText.setText(status);


        ImageView statusEditImg = findViewById(R.id.statusEditImg);
        CardView statusEdit = findViewById(R.id.statusEdit);
        LinearLayout saveImg = findViewById(R.id.saveStatusLayout);
        statusLayout = findViewById(R.id.statusView);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        statusEditImg.setOnClickListener(new FullViewCopyListener(this, status, 0));
        statusLayout.setOnClickListener(new RandomBackgroundClickListener(this, 1));
        statusEditImg.setOnClickListener(new ShareClickListener(this, status, 1));
        statusEdit.setOnClickListener(new EditOrShareClickListener(this, status, 0));

        saveImg.setOnClickListener(new FullViewClickListener(this, 1));

        ImageView copyTxt = findViewById(R.id.statusCopy);
        copyTxt.setOnClickListener(new FullViewCopyListener(this, status, 1));
        // Read back from the view rather than reusing the extra, so a missing extra reaches the
        // options listener as empty text instead of null.
        CharSequence text = statusText.getText();


        ImageView optionsBtn = findViewById(R.id.statusShare);
        optionsBtn.setOnClickListener(new OptionsDialogClickListener(this, 1, text));


    }

    public final void setRandomBackground() {
        ImageView image = findViewById(R.id.statusImg);
        // The array mixes 8 bg_ drawables, 20 gradient drawables and 28 colour resources, 56 ids
        // in all. setBackgroundResource accepts both kinds, so no branch per kind is needed.
        int[] bgList = {R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4,
                R.drawable.bg_5, R.drawable.bg_6, R.drawable.bg_8, R.drawable.bg_9, R.drawable.gradient_1,
                R.drawable.gradient_2, R.drawable.gradient_3, R.drawable.gradient_4, R.drawable.gradient_5,
                R.drawable.gradient_6, R.drawable.gradient_7, R.drawable.gradient_8, R.drawable.gradient_9,
                R.drawable.gradient_10, R.drawable.gradient_11, R.drawable.gradient_12, R.drawable.gradient_13,
                R.drawable.gradient_14, R.drawable.gradient_15, R.drawable.gradient_16, R.drawable.gradient_17,
                R.drawable.gradient_18, R.drawable.gradient_19, R.drawable.gradient_20, R.color.color_1,
                R.color.color_2, R.color.color_3, R.color.color_4, R.color.color_5, R.color.color_6, R.color.color_9,
                R.color.color_10, R.color.color_12, R.color.color_13, R.color.color_14, R.color.color_15,
                R.color.color_17, R.color.color_18, R.color.color_19, R.color.color_20, R.color.color_22,
                R.color.color_23, R.color.color_24, R.color.color_27, R.color.color_28, R.color.color_37,
                R.color.color_38, R.color.color_42, R.color.color_43, R.color.color_44, R.color.color_49,
                R.color.color_50};
        // Math.random() is in [0, 1), so multiplying by 56 and truncating gives an index from 0 to
        // 55. For example, 0.5 gives 28.0, which is index 28, R.color.color_1, the first colour
        // after the drawables.
        int randomBgImage = (int) (Math.random() * bgList.length);
        image.setBackgroundResource(bgList[randomBgImage]);
    }

    public final void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // Request code 101 must match the case in onRequestPermissionsResult, which shows the
            // granted or denied toast.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }
    }

    /**
     * Shows the interstitial only when its load has finished. Otherwise the call does nothing, and
     * no new load is started here.
     */
    public final void showInterstitial() {
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    /**
     * Returns null only when the Pictures/<app name> folder is missing and can't be created.
     * Otherwise it returns the target File; a write failure only shows a toast, and the File is
     * still scanned and returned.
     */
    public final File saveViewAsImage(View view) {
        String appName = getString(R.string.app_name);
        File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appName);
        if (!myDir.exists()) {
            boolean wasSuccessful = myDir.mkdirs();
            if (!wasSuccessful) {
                ToastFactory.make(this, "Can't create directory to save the image", 3, false).show();
                return null;
            }
        }

        // The name is the current time in milliseconds plus .png. Two saves in the same
        // millisecond share a name, and the second overwrites the first.
        String filePath = myDir.getPath() + File.separator + System.currentTimeMillis() + ".png";
        File imageFile = new File(filePath);
        // The bitmap matches the view's current size, so the view must already be laid out; a zero
        // width or height makes createBitmap throw IllegalArgumentException.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        // With no background, the canvas is filled white first so the PNG has no transparent
        // pixels behind the content.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        try {
            imageFile.createNewFile();
            FileOutputStream os = new FileOutputStream(imageFile);
            try {
                // PNG is lossless, so compress ignores the quality value 100.
                returnedBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                os.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws; the
                // IOException then reaches the outer catch.
                os.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastFactory.make(this, "There was an issue saving the image.", 3, false).show();
        }
        String absolutePath = imageFile.getAbsolutePath();
        try {
            // Asks the media scanner to index the new file so gallery apps can list it. A null
            // MIME type lets the scanner infer the type from the .png extension, and
            // MediaScanListener receives the completion callback.
            MediaScannerConnection.scanFile(this, new String[]{absolutePath}, null, new MediaScanListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 @NonNull String[] permissions,
                                                 @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        String permissionStorage;

        // Only request code 101, used by requestStoragePermission, is handled; other codes produce
        // no toast.
        switch (requestCode) {
            case 101:
                int viewStyle;
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, counts as denied. The style argument to ToastFactory is 1 for
                // granted and 3 for denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionStorage = "Storage Permission Granted";
                    viewStyle = 1;
                } else {
                    permissionStorage = "Storage Permission Denied";
                    viewStyle = 3;
                }
                ToastFactory.make(this, permissionStorage, viewStyle, false).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // Destroys the banner before super.onBackPressed finishes the activity.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // Clears Glide's in-memory image cache when this screen goes away; Glide requires this
        // call on the main thread, where onDestroy runs.
        com.bumptech.glide.Glide.get(this).clearMemory();
        super.onDestroy();
    }

}
