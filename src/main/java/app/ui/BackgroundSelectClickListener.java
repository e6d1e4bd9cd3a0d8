/*
 * Performs one action for a swatch or button tap, and the index given at construction chooses
 * which. Index 0 asks Dexter for the camera and external storage write permissions, lets
 * MediaPermissionListener handle the answer, and dismisses the stored dialog without waiting.
 * Every other index loads a fixed colour, gradient or bg_ drawable into the activity's
 * backgroundImage through BackgroundHelper, then passes the dialog to setColorAndDismiss. In the
 * chooser built by BackgroundChooserClickListener, bg2 and bg8 carry 15 and 16, so they reach case
 * 15 (bg_2) and default (bg_8).
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.StatusEditActivity;

/**
 * The fields are final, so the branch taken stays fixed for the life of the instance.
 */
public final class BackgroundSelectClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 requests permissions, 1 to 15 pick listed entries, and any other value
     * falls to default.
     */
    public final int caseIndex;
    /**
     * Provides overlayView, backgroundImage and prepareBackgroundChange, and is the context for
     * Dexter, colour lookups and BackgroundHelper.
     */
    public final StatusEditActivity activity;
    /**
     * Dismissed directly in case 0 and passed to setColorAndDismiss in every other branch.
     */
    public final androidx.appcompat.app.AlertDialog dialog;

    // Index 0 asks for camera and storage permissions; every other index applies a background and closes the dialog.
    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                // Both permissions go in one request, so a single listener callback reports them
                // together. check() returns at once, and the outcome reaches
                // MediaPermissionListener later.
                Dexter.withContext(activity).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MediaPermissionListener(activity)).check();
                // The dialog closes as soon as the request starts, before the user has answered
                // the permission prompt.
                dialog.dismiss();
                return;
            }
            case 1:
                // Every colour and gradient case passes View.GONE as the second argument. Only the bg_
                // drawable cases (15 and default) pass View.VISIBLE, so keep that split when adding entries.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_14))).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            case 2:
                // Each colour case follows the same two steps: resolve the colour resource with
                // ContextCompat.getColor and load it as a ColorDrawable, then call
                // setColorAndDismiss with the same activity, image view and dialog.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_19))).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            case 3:
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_23))).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            case 4:
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_28))).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            case 5:
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_32))).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            case 6:
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_37))).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            case 7:
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_41))).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            case 8:
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_46))).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            case 9:
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_5))).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            case 10:
                // Cases 10 to 13 pass a gradient drawable resource id instead of building a
                // ColorDrawable.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_5).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            case 11: {
                // Only cases 11 and 14 call prepareBackgroundChange before loading. Every other
                // branch here, default included, goes straight to the load.
                activity.prepareBackgroundChange();
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_10).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            }
            case 12:
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_14).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            case 13:
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_18).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            case 14: {
                activity.prepareBackgroundChange();
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_9))).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            }
            case 15:
                // Cases 15 and default pass View.VISIBLE rather than View.GONE, unlike every colour and gradient
                // case.
                BackgroundHelper.withOverlay(activity.overlayView, View.VISIBLE, activity, activity).load(R.drawable.bg_2).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            default:
                // Reached for index 16, which is what bg8 gets in the chooser, and for any other
                // unlisted value, negatives included.
                BackgroundHelper.withOverlay(activity.overlayView, View.VISIBLE, activity, activity).load(R.drawable.bg_8).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
        }
    }

    /**
     * No argument checks are made, so a null activity or dialog shows up only when onClick reaches
     * it.
     */
    public BackgroundSelectClickListener(StatusEditActivity activity, androidx.appcompat.app.AlertDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.dialog = dialog;
    }
}
