/*
 * Runs the status editor screen. onCreate loads the ads, binds the status views, applies the text
 * passed in the "statusText" extra, and gives each option button a listener that holds this
 * activity and a number for its action. Those listeners work through the public view fields and
 * call prepareBackgroundChange, handleOptionClick, showInterstitial and saveStatusImage.
 * onActivityResult takes a cropped picture as the background, and back always opens the exit
 * dialog.
 */
package com.ixdetia.happyfriendshipday;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.toast.ToastFactory;
import app.ui.DialogOptionClickListener;
import app.ui.MediaScanListener;
import app.ui.StatusEditClickListener;
import app.ui.StatusEditOptionListener;
import app.ui.StyleOptionClickListener;
import app.ui.TextSizeFontClickListener;

/**
 * Status editor: the status text over a background image with an overlay, buttons for text,
 * font, style, alignment, size, colours and background, saving as an image, and an exit dialog.
 */
public class StatusEditActivity extends AppCompatActivity {

    /**
     * The view that saveStatusImage draws into the saved PNG.
     */
    public View statusLayout;
    /**
     * Shown for pictures, and hidden for plain colours and gradients, by the background listeners
     * and onActivityResult.
     */
    public View overlayView;
    public ImageView backgroundImage;
    public TextView statusTextView;
    /**
     * Snapshot of the text the editor opened with.
     */
    public CharSequence savedText;
    /**
     * Replaced by a new dialog every time handleOptionClick runs, so it always refers to the
     * latest one.
     */
    public AlertDialog exitDialog;
    public MaxInterstitialAd interstitialAd;
    public MaxAdView bannerAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_edit);

        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, configuration -> {
        });

        bannerAd = findViewById(R.id.banner);
        bannerAd.loadAd();
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), this);
        interstitialAd.loadAd();

        statusLayout = findViewById(R.id.statusView);
        overlayView = findViewById(R.id.overlayView);
        backgroundImage = findViewById(R.id.backgroundImage);
        statusTextView = findViewById(R.id.statusText);
        // Without the extra the layout's own text stays.
        String status = getIntent().getStringExtra("statusText");
        if (status != null) {
            statusTextView.setText(status);
        }
        // Taken after the extra is applied, so it holds the passed text when there was one.
        savedText = statusTextView.getText();

        // The listener class and the number together pick the action. For example,
        // TextSizeFontClickListener with 0 handles the back arrow and with 1 the size option.
        findViewById(R.id.imgBack).setOnClickListener(new TextSizeFontClickListener(this, 0));
        findViewById(R.id.editTextOption).setOnClickListener(new StatusEditOptionListener(this, 1));
        findViewById(R.id.fontOption).setOnClickListener(new StatusEditOptionListener(this, 2));
        findViewById(R.id.fontStyleOption).setOnClickListener(new DialogOptionClickListener(this, 1));
        findViewById(R.id.alignOption).setOnClickListener(new StyleOptionClickListener(this, 0));
        findViewById(R.id.textSizeOption).setOnClickListener(new TextSizeFontClickListener(this, 1));
        findViewById(R.id.textColorOption).setOnClickListener(new StatusEditClickListener(this, 2));
        findViewById(R.id.bgColorOption).setOnClickListener(new StyleOptionClickListener(this, 1));
        findViewById(R.id.bgImageOption).setOnClickListener(new DialogOptionClickListener(this, 0));
        findViewById(R.id.saveOption).setOnClickListener(new StatusEditClickListener(this, 1));
    }

    /**
     * Clears the picture shown before a new background is applied.
     */
    public final void prepareBackgroundChange() {
        // With no drawable set, the view shows nothing until the next image is loaded into it.
        backgroundImage.setImageDrawable(null);
    }

    /**
     * Shows the exit dialog: stay closes it, exit goes to the dashboard.
     */
    public final void handleOptionClick() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        // Kept in a field so that the stay and exit listeners, which are given only the activity,
        // can reach this dialog.
        exitDialog = builder.create();
        TextView dialogTitle = dialogView.findViewById(R.id.dialogTitle);
        TextView dialogDescription = dialogView.findViewById(R.id.dialogDescription);
        Button exitButton = dialogView.findViewById(R.id.dialogLeftButton);
        Button stayButton = dialogView.findViewById(R.id.dialogRightButton);
        dialogTitle.setText("Exit Editor");
        dialogDescription.setText("Do you want to leave the editor?");
        exitButton.setText("Exit");
        stayButton.setText("Stay");
        exitButton.setOnClickListener(new StatusEditOptionListener(this, 0));
        stayButton.setOnClickListener(new StatusEditClickListener(this, 0));
        exitDialog.show();
    }

    /**
     * Does nothing if the ad has not finished loading.
     */
    public final void showInterstitial() {
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    /**
     * Renders the status view into a PNG under Pictures/<app_name> and has it scanned.
     */
    public final void saveStatusImage() {
        String appName = getString(R.string.app_name);
        File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appName);
        // mkdirs is tried only when the folder is missing. If it fails, a toast is shown and
        // nothing is drawn.
        if (!myDir.exists() && !myDir.mkdirs()) {
            ToastFactory.make(this, "Can't create directory to save the image", 3, false).show();
            return;
        }
        // The current time in milliseconds names the file, for example 12345.png, so saves made in
        // different milliseconds get different names.
        File imageFile = new File(myDir, System.currentTimeMillis() + ".png");
        // Uses the view's current size, so the view must already be laid out. A width or height of
        // 0 makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(statusLayout.getWidth(), statusLayout.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the view and its children into the bitmap as they are at this moment.
        statusLayout.draw(new Canvas(bitmap));
        try {
            FileOutputStream os = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
            ToastFactory.make(this, "Oops! Image could not be saved, Please try!", 3, false).show();
            return;
        }
        // Scanning adds the new file to the media store so that gallery apps can see it. The
        // scan's callback goes to MediaScanListener.
        MediaScannerConnection.scanFile(this, new String[]{imageFile.getAbsolutePath()}, null, new MediaScanListener());
        // The success toast appears at once, without waiting for the scan to finish.
        ToastFactory.make(this, "Image Saved Successfully", 1, false).show();
    }

    /**
     * Takes the cropped picture from ImagePickerActivity (request 100, Uri in "path") as the
     * background, with the overlay shown over it.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass. A cancelled pick or any other request code leaves the
        // background unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // Only the Uri's path part is decoded below, so the "path" extra has to point to a
            // file.
            Uri uri = data.getParcelableExtra("path");
            // decodeFile returns null when the file can't be decoded, and setting a null bitmap
            // leaves the image view empty.
            backgroundImage.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
            overlayView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back never leaves directly. It always opens the exit dialog, whose exit button decides
        // whether to go.
        handleOptionClick();
    }

    @Override
    public final void onDestroy() {
        // The null checks cover onDestroy running before onCreate reached the ad setup.
        if (interstitialAd != null)
            interstitialAd.destroy();
        if (bannerAd != null)
            bannerAd.destroy();
        super.onDestroy();
    }
}
