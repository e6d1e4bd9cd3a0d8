/*
 * Click handler shared by the buttons of the full status view; the stored action code picks what
 * it does. Code 0 goes back, 1 saves the status layout as an image, and any other value saves it
 * and then sends it to one fixed sharing app package. Both saving paths first check the storage
 * write permission and ask for it instead when it is missing. The share path also closes the
 * activity's bottom sheet afterwards, whatever the outcome.
 */
package app.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ixdetia.happyfriendshipday.FullViewStatusActivity;
import com.ixdetia.happyfriendshipday.R;

import java.io.File;

import app.toast.ToastFactory;

public final class FullViewClickListener implements View.OnClickListener {
    public final int action;
    public final FullViewStatusActivity activity;

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final FullViewStatusActivity activity = this.activity;
        Toast toast = null;
        // Although listed first, the default branch runs only when the action is neither 1 nor 0,
        // so every other code takes the share path.
        switch (action) {
            default: {
                MediaPlayer mp = MediaPlayer.create(activity, R.raw.click);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                // The interstitial is shown before the permission check, so it appears even when
                // nothing gets saved.
                activity.showInterstitial();
                final String appName = activity.getString(R.string.app_name);
                // A result of 0 is PERMISSION_GRANTED; any other result goes to the activity's
                // permission request and skips both the share and the toast.
                if (activity.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    final File savedImage = activity.saveViewAsImage(activity.statusLayout);
                    if (savedImage != null) {
                        final StringBuilder sb = new StringBuilder("Image Saved in ");
                        sb.append(appName);
                        sb.append("Folder");
                        final String savedMessage = sb.toString();
                        final Intent intent = new Intent("android.intent.action.SEND");
                        // The file is exposed through the app's own FileProvider authority, the
                        // package name plus ".provider", and the read-grant flag below lets the
                        // receiving app open that content URI.
                        final Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", savedImage);
                        intent.setType("*/*");
                        intent.setPackage("com.whatsapp");
                        intent.putExtra("android.intent.extra.STREAM", imageUri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        final StringBuilder shareText = new StringBuilder("\n \nShared Using ");
                        shareText.append(appName);
                        shareText.append(" . get it Here ::  ");
                        shareText.append("https://play.google.com/store/apps/details?id=");
                        shareText.append(activity.getPackageName());
                        intent.putExtra("android.intent.extra.TEXT", shareText.toString());
                        activity.startActivity(intent);
                        toast = Toast.makeText(activity, savedMessage, Toast.LENGTH_SHORT);
                    }
                    else {
                        toast = ToastFactory.make(activity, "Oops! Image could not be saved, Please try!", 3, false);
                    }
                    // Both branches above assign the toast, so it is set whenever this line is
                    // reached.
                    toast.show();
                }
                else {
                    activity.requestStoragePermission();
                }
                activity.bottomSheet.dismiss();
                return;
            }
            case 1: {
                MediaPlayer mp = MediaPlayer.create(activity, R.raw.click);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                if (activity.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    if (activity.saveViewAsImage(activity.statusLayout) != null) {
                        // Here the interstitial runs only after a successful save, unlike the
                        // share path.
                        activity.showInterstitial();
                        toast = ToastFactory.make(activity, "Image Saved Successfully", 1, false);
                    }
                    else {
                        toast = ToastFactory.make(activity, "Oops! Image could not be saved, Please try!", 3, false);
                    }
                    toast.show();
                }
                else {
                    activity.requestStoragePermission();
                }
                return;
            }
            case 0: {
                activity.onBackPressed();
                return;
            }
        }
    }

    public FullViewClickListener(final FullViewStatusActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
}
