/*
 * Handles a click in one of three ways chosen by the option code. It either closes the dashboard
 * along with its exit dialog and banner ad, or opens the status editor with the given text.
 * Otherwise it saves the pager's image and sends it through a share intent aimed at one fixed
 * package. The image path plays a click sound first and needs storage write permission; without
 * it, the adapter is asked to request permission and nothing is shared.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ixdetia.happyfriendshipday.DashboardActivity;
import com.ixdetia.happyfriendshipday.FullViewStatusActivity;
import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.StatusEditActivity;

import java.io.File;

import app.adapter.ImagePagerAdapter;
import app.toast.ToastFactory;

/**
 * The option fixes the roles of source and payload. 0 expects a DashboardActivity with its AlertDialog
 * dialog, 1 a FullViewStatusActivity with the status String, and anything else an
 * ImagePagerAdapter with an ImageView.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int option;
    public final Object source;
    public final Object payload;


    /**
     * Parameter order is source, payload, option, unlike OptionsDialogClickListener, which takes
     * the option second.
     */
    public ShareClickListener(Object source, Object payload, int option) {
        this.option = option;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (this.option) {
            case 0: {

                final DashboardActivity activity = (DashboardActivity) source;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) payload;

                // finish only schedules the activity's teardown, so the dialog and banner can
                // still be dismissed and destroyed later in this same call.
                activity.finish();
                dialog.dismiss();
                if (activity.bannerAd != null) {
                    activity.bannerAd.destroy();
                }
                break;
            }
            case 1: {
                FullViewStatusActivity activity = (FullViewStatusActivity) source;
                String statusText = (String) payload;
                Intent intent = new Intent(activity, StatusEditActivity.class);
                // The text is passed under the same "statusText" key used when opening the
                // full-view screen.
                intent.putExtra("statusText",statusText);
                activity.startActivity(intent);
                break;
            }default: {

                ImagePagerAdapter adapter = (ImagePagerAdapter) this.source;
                {

                    ImageView iv = (ImageView) this.payload;



                    // The sound plays before the permission check, so it is heard even when
                    // nothing ends up being shared.
                    MediaPlayer mp = MediaPlayer.create(adapter.context, R.raw.click);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    String app_name = adapter.context.getString(R.string.app_name);


                    if (adapter.context.checkCallingOrSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {


                        // The saved file feeds the share; a null return means the image was not
                        // written and only a failure toast follows.
                        File file = adapter.saveImage(iv);
                        Toast message = null;
                        if (file != null) {

                            Intent intent = new Intent(Intent.ACTION_SEND);
                            // The authority is the package name plus ".provider", and it must
                            // match a FileProvider declared in the manifest, or getUriForFile
                            // throws IllegalArgumentException.
                            Uri contentUri = FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", file);
                            intent.setType("*/*");
                            // Naming one package skips the chooser; if that package is not
                            // installed, startActivity throws ActivityNotFoundException.
                            intent.setPackage("com.whatsapp");
                            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                            // Grants the receiving app temporary read access to the content URI,
                            // without which it could not open the file.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.putExtra(Intent.EXTRA_TEXT, "\n \nShared Using " + app_name + " . get it Here ::  " + "https://play.google.com/store/apps/details?id=" + adapter.context.getPackageName());
                             adapter.context.startActivity(intent);

                            // The toast is built only after startActivity returns, so it appears
                            // while the other app is opening.
                            message = Toast.makeText(adapter.context, "Image Saved in " + app_name + "Folder", Toast.LENGTH_SHORT);
                        }else {
                            message = ToastFactory.make(adapter.context, "Oops! Image could not be saved, Please try!",
                                    3, false);

                        }

                        message.show();
                    }else {

                        adapter.requestStoragePermission();

                    }


                    break;
                }
            }
        }
    }
}
