/*
 * Dispatches one click to one of five behaviours chosen by the option code, casting target and
 * payload to the types that code expects. Codes 1 and 2 build the same options bottom sheet on a
 * status activity and keep it in that activity's bottomSheet field. Each hides a different row,
 * then hands the remaining rows to further listeners. Code 3 opens the full-view screen for a
 * status from a list row and plays a click sound. Every other code saves the pager's image when
 * storage write permission is held, or asks the adapter to request it otherwise.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixdetia.happyfriendshipday.DashboardActivity;
import com.ixdetia.happyfriendshipday.FullViewStatusActivity;
import com.ixdetia.happyfriendshipday.MainActivity;
import com.ixdetia.happyfriendshipday.R;

import app.adapter.ImagePagerAdapter;
import app.toast.ToastFactory;

public final class OptionsDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and also fixes the concrete types target and payload must
     * have; a mismatch fails at the casts with a ClassCastException.
     */
    public final int option;
    public final Object target;
    public final Object payload;


    /**
     * Arguments come as target, option, payload, unlike ShareClickListener, which takes the option
     * last.
     */
    public OptionsDialogClickListener(Object target, int option, Object payload) {
        this.option = option;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {

        switch (this.option) {

            // Here target is a DashboardActivity and payload its AlertDialog. The dialog is
            // dismissed before afterExitDialog runs.
            case 0: {
                DashboardActivity activity = (DashboardActivity) target;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) payload;

                dialog.dismiss();
                activity.afterExitDialog();
                break;
            }
            case 1: {
                FullViewStatusActivity activity = (FullViewStatusActivity) target;
                CharSequence status = (CharSequence) payload;



                // The sheet is stored on the activity rather than in a local, so the reference
                // outlives this click; a second click replaces it with a fresh sheet.
                activity.bottomSheet = new BottomSheetDialog(activity);
                // Two-argument inflate attaches the new view to the given root when that root is
                // non-null; if the activity has no view with that id, the layout is inflated
                // unattached.
                View bottomSheetView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.bottomsheet_dialog, activity.findViewById(R.id.optionBottomDialog));

                activity.bottomSheet.setContentView(bottomSheetView);
                activity.bottomSheet.show();
                // Set after show; it only changes how the sheet animates when it is dismissed
                // later.
                activity.bottomSheet.setDismissWithAnimation(true);

                View shareStatusLayout = bottomSheetView.findViewById(R.id.shareStatusLayout);
                View copyStatusLayout = bottomSheetView.findViewById(R.id.copyStatusLayout);
                View FullstatusImage = bottomSheetView.findViewById(R.id.imageShareLayout);
                // The full-view variant hides the copy row and keeps the share and image rows;
                // case 2 hides the image row instead.
                copyStatusLayout.setVisibility(View.GONE);
                // Set the click listener


                shareStatusLayout.setOnClickListener(new EditOrShareClickListener(activity,status,1));
                // The image row opens the full view with mode 2, while the share row above uses
                // edit-or-share mode 1.
                FullstatusImage.setOnClickListener(new FullViewClickListener(activity,2));

                break;
            }
            case 2: {
                MainActivity activity = (MainActivity) target;
                CharSequence status = (CharSequence) payload;



                activity.bottomSheet = new BottomSheetDialog(activity);
                View bottomSheetView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.bottomsheet_dialog, activity.findViewById(R.id.optionBottomDialog));

                activity.bottomSheet.setContentView(bottomSheetView);
                activity.bottomSheet.show();
                activity.bottomSheet.setDismissWithAnimation(true);

                View shareStatusLayout = bottomSheetView.findViewById(R.id.shareStatusLayout);
                View copyStatusLayout = bottomSheetView.findViewById(R.id.copyStatusLayout);
                View FullstatusImage = bottomSheetView.findViewById(R.id.imageShareLayout);
                // The main-list variant hides the image row and keeps the share and copy rows
                // active.
                FullstatusImage.setVisibility(View.GONE);
                // Set the click listener



                shareStatusLayout .setOnClickListener(new EditOrShareClickListener(activity,status,2));



                // The copy row gets mode 0 and the status text; the share row above uses
                // edit-or-share mode 2.
                copyStatusLayout.setOnClickListener(new CopyShareListener(activity,0,status));


                break;
            }case 3: {

                // Here target is a list row holder, and its adapter's context both starts the
                // activity and creates the sound.
                MessageListAdapter.StatusViewHolder holder = (MessageListAdapter.StatusViewHolder) this.target;
                {
                    String statusText = (String) this.payload;

                    Intent intent = new Intent(holder.adapter.context, FullViewStatusActivity.class);
                    // The status travels under the "statusText" key, the same key
                    // ShareClickListener uses when passing text on to the edit screen.
                    intent.putExtra("statusText",statusText);
                    holder.adapter.context.startActivity(intent);
                    MediaPlayer mp = MediaPlayer.create(holder.adapter.context, R.raw.click);
                    // No reference to the player is kept, so releasing it on completion frees its
                    // resources once the short click sound ends.
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();



                }
                break;
            }  default: {


                ImagePagerAdapter adapter = (ImagePagerAdapter) this.target;
                {

                    ImageView save = (ImageView) this.payload;
                    Toast message = null;
                    // Without write permission no save is attempted; the adapter requests
                    // permission instead, and the user has to click again after granting it.
                    if (adapter.context.checkCallingOrSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {


                        // saveImage yields the written file or null; only whether it is null
                        // matters here.
                        if (adapter.saveImage(save) != null) {

                            MediaPlayer mp = MediaPlayer.create(adapter.context, R.raw.click);
                            mp.setOnCompletionListener(MediaPlayer::release);
                            mp.start();


                            // The interstitial is shown only if it has already loaded; otherwise
                            // the save still completes without an ad.
                            if (adapter.interstitialAd.isReady()) {
                                adapter.interstitialAd.showAd();
                            }

                            message = ToastFactory.make(adapter.context, "Image Saved Successfully",
                                    Toast.LENGTH_LONG, false);


                        }else {
                            message = ToastFactory.make(adapter.context, "Oops! Image could not be saved, Please try!",
                                    3, false);

                        }

                        // A toast appears after either save outcome, while the permission-denied
                        // path shows none.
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
