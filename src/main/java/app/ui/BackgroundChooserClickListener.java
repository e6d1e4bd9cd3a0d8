/*
 * Handles taps in the background picker of the status editor, and the integer index fixed at
 * construction decides what a tap does. Index 0 shows a chooser dialog built from
 * background_choose_layout, gives each swatch a listener that carries its own index, and dismisses
 * the dialog this listener was given. Every other index starts loading a colour, gradient or bg_
 * drawable into the activity's backgroundImage through BackgroundHelper, then passes the same
 * dialog to BackgroundHelper.setColorAndDismiss.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.StatusEditActivity;

/**
 * All three fields are final and are set only in the constructor, so an instance keeps the same
 * action for its whole life; each swatch gets a new instance instead of a changed index.
 */
public final class BackgroundChooserClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 opens the chooser and 1 to 16 pick listed entries. Any other value,
     * negative or 17 and up, runs default.
     */
    public final int caseIndex;
    /**
     * Provides the layout inflater, overlayView, backgroundImage and prepareBackgroundChange, and
     * is the context for colour lookups and BackgroundHelper.
     */
    public final StatusEditActivity activity;
    /**
     * Supplied by whoever created this listener. Case 0 dismisses it after the chooser appears;
     * every other case passes it to setColorAndDismiss.
     */
    public final androidx.appcompat.app.AlertDialog dialog;

    // Index 0 opens the background chooser dialog; every other index applies a background and closes the dialog.
    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                // With a null parent, the layout_ params on the root view are not applied here;
                // the dialog hosts the view instead.
                View layout = activity.getLayoutInflater().inflate(R.layout.background_choose_layout, null);
                // Installs the inflated layout as the dialog's custom view before the dialog is
                // built. Setting it after builder.show() would not affect this dialog.
                builder.setView(layout);
                // show() creates and displays the dialog in one call and returns it, so the
                // settings that follow act on a dialog that is already on screen.
                androidx.appcompat.app.AlertDialog chooserDialog = builder.show();
                // With both flags off, neither the back key nor a touch outside closes the
                // chooser, so it has to be closed from code.
                chooserDialog.setCancelable(false);
                chooserDialog.setCanceledOnTouchOutside(false);
                // A transparent ColorDrawable replaces the default window background, so no
                // standard dialog frame is drawn behind the custom layout.
                chooserDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Each id must exist in the inflated layout as an ImageView. A missing id gives
                // null and then a NullPointerException at setOnClickListener, and another view
                // type makes the cast fail.
                View closeButton = (ImageView) layout.findViewById(R.id.closeButton);
                View bg1 = (ImageView) layout.findViewById(R.id.bg_1);
                View bg2 = (ImageView) layout.findViewById(R.id.bg_2);
                View bg3 = (ImageView) layout.findViewById(R.id.bg_3);
                View bg4 = (ImageView) layout.findViewById(R.id.bg_4);
                View bg5 = (ImageView) layout.findViewById(R.id.bg_5);
                View bg6 = (ImageView) layout.findViewById(R.id.bg_6);
                View bg8 = (ImageView) layout.findViewById(R.id.bg_8);
                View bg9 = (ImageView) layout.findViewById(R.id.bg_9);
                View bg10 = (ImageView) layout.findViewById(R.id.bg_10);
                // Every swatch listener gets chooserDialog rather than this.dialog, so choosing a
                // swatch acts on the chooser now showing. The receiving class decides what the
                // index means; for example, bg9 gets this class with 17, which matches no case and
                // so runs default.
                bg1.setOnClickListener(new BackgroundColorSelectListener(activity, chooserDialog, 14));
                bg2.setOnClickListener(new BackgroundSelectClickListener(activity, chooserDialog, 15));
                // bg3 reuses this class with index 16, which reaches case 16 and loads bg_3.
                bg3.setOnClickListener(new BackgroundChooserClickListener(activity, chooserDialog, 16));
                // BackgroundColorClickListener and BackgroundColorOptionListener come from outside this
                // file. Their index meanings are not taken from this switch.
                bg4.setOnClickListener(new BackgroundColorClickListener(activity, chooserDialog, 14));
                bg5.setOnClickListener(new BackgroundColorOptionListener(activity, chooserDialog, 14));
                bg6.setOnClickListener(new BackgroundColorSelectListener(activity, chooserDialog, 15));
                bg8.setOnClickListener(new BackgroundSelectClickListener(activity, chooserDialog, 16));
                bg9.setOnClickListener(new BackgroundChooserClickListener(activity, chooserDialog, 17));
                bg10.setOnClickListener(new BackgroundColorClickListener(activity, chooserDialog, 15));
                // The new dialog is handed to DialogButtonListener with index 2, the same way the
                // background listeners receive it.
                closeButton.setOnClickListener(new app.dialog.DialogButtonListener(chooserDialog, 2));
                // Runs only after the chooser is shown, so the originating dialog is replaced
                // rather than left underneath; the return keeps control out of the background
                // cases.
                dialog.dismiss();
                return;
            }
            case 1:
                // Colour cases turn the colour resource into an ARGB int with
                // ContextCompat.getColor and wrap it in a ColorDrawable. Odd cases 1 to 15 load
                // straight away, while even cases 2 to 16 and default call prepareBackgroundChange
                // first.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_1))).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            case 2: {
                // prepareBackgroundChange runs before the new load starts, so its effect on the
                // activity is in place before backgroundImage receives the drawable.
                activity.prepareBackgroundChange();
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_15))).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            }
            case 3:
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_20))).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            case 4: {
                activity.prepareBackgroundChange();
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_24))).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            }
            case 5:
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_29))).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            case 6: {
                activity.prepareBackgroundChange();
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_33))).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            }
            case 7:
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_38))).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            case 8: {
                activity.prepareBackgroundChange();
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_42))).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            }
            case 9:
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_47))).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            case 10: {
                activity.prepareBackgroundChange();
                // Cases 10, 11, 13, 14 and 16 pass a drawable resource id directly instead of
                // building a ColorDrawable, and they load into the same backgroundImage.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_1).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            }
            case 11:
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_6).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            case 12: {
                activity.prepareBackgroundChange();
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_6))).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            }
            case 13:
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_14).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            case 14: {
                activity.prepareBackgroundChange();
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_19).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            }
            case 15:
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_10))).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            case 16: {
                activity.prepareBackgroundChange();
                // Cases 16 and default pass View.VISIBLE where every colour and gradient case passes View.GONE.
                BackgroundHelper.withOverlay(activity.overlayView, View.VISIBLE, activity, activity).load(R.drawable.bg_3).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            }
            default: {
                activity.prepareBackgroundChange();
                // Negative indexes land here as well, because the switch does no range check
                // before dispatching.
                BackgroundHelper.withOverlay(activity.overlayView, View.VISIBLE, activity, activity).load(R.drawable.bg_9).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                return;
            }
        }
    }

    /**
     * Stores the arguments without checks, so a null activity or dialog fails only when onClick
     * uses it.
     */
    public BackgroundChooserClickListener(StatusEditActivity activity, androidx.appcompat.app.AlertDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.dialog = dialog;
    }
}
