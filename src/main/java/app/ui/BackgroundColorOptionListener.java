/*
 * Second preset table for the same background chooser. An instance is bound to an option index; on
 * click it loads the matching colour, gradient or picture into the editor's backgroundImage
 * through BackgroundHelper.withOverlay, then calls BackgroundHelper.setColorAndDismiss with that
 * image and the dialog, as BackgroundColorClickListener does. Colours and gradients pass View.GONE
 * as the overlay argument, and only the default picture branch passes View.VISIBLE. The clicked
 * view is ignored, so behaviour is fixed by the constructor arguments.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.StatusEditActivity;

/**
 * This works like BackgroundColorClickListener with its own resource set: 0–8 are colours, 9–13 are
 * gradients, and any other value is a picture.
 */
public final class BackgroundColorOptionListener implements View.OnClickListener {
    /**
     * An index into this class's own table; e.g. option 3 gives color_26 here and color_25 in
     * BackgroundColorClickListener.
     */
    public final int option;
    /**
     * Its overlayView and backgroundImage are read at click time in every branch.
     */
    public final StatusEditActivity activity;
    /**
     * This is the dialog passed to every setColorAndDismiss call after a background loads.
     */
    public final androidx.appcompat.app.AlertDialog dialog;


    /**
     * Any option outside 0 to 13 falls to the picture default, including 14, which
     * BackgroundColorClickListener treats as its own picture, bg_4.
     */
    public BackgroundColorOptionListener(StatusEditActivity activity, androidx.appcompat.app.AlertDialog dialog, int option) {
        this.option = option;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Runs on the UI thread when the bound view is clicked; the view argument is not used.
     */
    @Override
    public final void onClick(View v) {

        // Every option loads a color, gradient or picture into the status image
        switch (this.option) {


            // Each branch loads into activity.backgroundImage before the shared setColorAndDismiss call with the
            // transparent colour and the dialog.
            case 0: {
                // Only options 0, 2, 4 and 12 call prepareBackgroundChange(), always before loading.
                activity.prepareBackgroundChange();
                // Option 0 prepares first here, while the same index in
                // BackgroundColorClickListener loads color_11 without preparing.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_12)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }
            case 1: {
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_17)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }
            case 2: {
                activity.prepareBackgroundChange();
                // Option 2 of BackgroundColorClickListener loads color_2 and does not prepare.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_21)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }
            case 3: {
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_26)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }

            case 4: {
                activity.prepareBackgroundChange();
                // Option 4 prepares in both listeners, but the colour differs: color_3 here,
                // color_30 in BackgroundColorClickListener.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_3)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }
            case 5: {
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_35)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }  case 6: {
                // Unlike option 6 in BackgroundColorClickListener, this branch does not call
                // prepareBackgroundChange.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_40)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }  case 7: {
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_44)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }  case 8: {
                // Option 8 likewise prepares in BackgroundColorClickListener but not here.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_49)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }  case 9: {
                // Gradients pass a drawable id to n instead of a ColorDrawable to m.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_3).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }  case 10: {
                // Loads without preparing, while option 10 of BackgroundColorClickListener
                // prepares before loading gradient_7.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_8).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            } case 11: {
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_12).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            } case 12: {
                // The only gradient branch in this class that prepares first.
                activity.prepareBackgroundChange();
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_16).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            } case 13: {
                // Option 13 is a fifth gradient here, so gradients run from 9 to 13 with no solid
                // colour after them.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_20).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            } default: {
                // Reached by 14 and above and by negative options; unlike the default in
                // BackgroundColorClickListener it skips prepareBackgroundChange, so e.g. option 20
                // loads bg_5 straight away.
                BackgroundHelper.withOverlay(activity.overlayView, View.VISIBLE, activity, activity).load(R.drawable.bg_5).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }
        }

    }


}
