/*
 * Click handler for one preset in the status editor's background chooser. Each instance is bound
 * to an option index and, when clicked, loads that preset into the activity's backgroundImage
 * through the object returned by BackgroundHelper.withOverlay, then hands the image and the dialog
 * to BackgroundHelper.setColorAndDismiss. The clicked view is never read, so behaviour rests
 * entirely on the option, activity and dialog fixed in the constructor. Some options call
 * prepareBackgroundChange on the activity first; the rest go straight to loading.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.StatusEditActivity;

/**
 * Applies one of sixteen preset backgrounds to the status image in StatusEditActivity. The option
 * picks the resource: 0–8 and 13 are solid colours, 9–12 are gradients, and 14 or any other value
 * is a picture.
 */
public final class BackgroundColorClickListener implements View.OnClickListener {
    /**
     * This is fixed at construction. The same index selects a different resource in each sibling
     * listener. For example, option 0 gives color_11 here, color_12 in BackgroundColorOptionListener
     * and color_13 in BackgroundColorSelectListener.
     */
    public final int option;
    /**
     * The editor whose overlayView and backgroundImage every branch reads; it is also passed twice
     * to withOverlay.
     */
    public final StatusEditActivity activity;
    /**
     * Passed unchanged to setColorAndDismiss in every branch; this class never dismisses it
     * directly.
     */
    public final androidx.appcompat.app.AlertDialog dialog;


    /**
     * option is not range-checked; any value outside 0 to 14 selects the default branch when
     * clicked.
     */
    public BackgroundColorClickListener(StatusEditActivity activity, androidx.appcompat.app.AlertDialog dialog, int option) {
        this.option = option;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The activity's fields are read at click time, not at construction, so views replaced on the
     * activity later are the ones used.
     */
    @Override
    public final void onClick(View v) {

        // Every option loads a color, gradient or picture into the status image
        switch (this.option) {


            // Every branch loads into activity.backgroundImage first and then makes the same setColorAndDismiss call
            // with the transparent colour and the dialog. Keep that order when adding an option.
            case 0: {
                // Unlike option 0 of BackgroundColorOptionListener, this branch skips
                // prepareBackgroundChange.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_11)))
                        .into(activity.backgroundImage);
                // android.R.color.transparent is a resource id, not a colour value; how it is
                // applied is left to setColorAndDismiss.
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }
            case 1: {
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_16)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }
            case 2: {
                // Option 2 here skips prepareBackgroundChange, while option 2 of
                // BackgroundColorOptionListener calls it and loads color_21.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_2)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }
            case 3: {
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_25)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }

            case 4: {
                // Only options 4, 6, 8, 10 and the default call prepareBackgroundChange(). It always runs before
                // the load, so keep it first if the branch is rearranged.
                activity.prepareBackgroundChange();
                // Option 4 of BackgroundColorOptionListener also prepares first, but loads color_3
                // there.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_30)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }
            case 5: {
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_34)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }  case 6: {
                activity.prepareBackgroundChange();
                // Option 6 of BackgroundColorOptionListener loads color_40 and does not prepare.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_39)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }  case 7: {
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_43)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }  case 8: {
                activity.prepareBackgroundChange();
                // Option 8 of BackgroundColorOptionListener loads color_49 without preparing.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_48)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }  case 9: {
                // Gradients pass a drawable id to n instead of a ColorDrawable to m.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_2).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }  case 10: {
                activity.prepareBackgroundChange();
                // This is the only gradient branch here that prepares first; in
                // BackgroundColorOptionListener that role belongs to option 12.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_7).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            } case 11: {
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_11).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            } case 12: {
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_15).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            } case 13: {
                // Option 13 drops back to a solid colour, so only 9 to 12 are gradients; the same
                // index in BackgroundColorOptionListener loads gradient_20.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_7)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            } case 14: {
                // The picture options pass View.VISIBLE as the second argument where colour and gradient
                // options pass View.GONE.
                BackgroundHelper.withOverlay(activity.overlayView, View.VISIBLE, activity, activity).load(R.drawable.bg_4).into(activity.backgroundImage);
                // Option 14 is the only explicit picture case and skips prepareBackgroundChange,
                // which the default picture branch calls.
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            } default: {
                // Reached by any option of 15 or more and by negative options; e.g. both 15 and -1
                // prepare first and then load bg_10.
                activity.prepareBackgroundChange();
                BackgroundHelper.withOverlay(activity.overlayView, View.VISIBLE, activity, activity).load(R.drawable.bg_10).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }
        }

    }


}
