/*
 * Applies one background choice from the editor's picker dialog to the status image. Each click
 * first sets the overlay's visibility and gets Glide's request manager through
 * BackgroundHelper.withOverlay. It then loads a colour, a gradient drawable or a picture into
 * activity.backgroundImage. Finally BackgroundHelper.setColorAndDismiss sets that view's own
 * background to transparent and dismisses the dialog. The listener only reads its three final
 * fields, and everything it changes lives in the activity and the dialog.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.StatusEditActivity;

/**
 * This works like BackgroundColorClickListener with its own resource set: 0–8 and 13 are colours, 9–12
 * are gradients, and 14 or any other value is a picture.
 */
public final class BackgroundColorSelectListener implements View.OnClickListener {
    /**
     * This is fixed at construction. Option 6, for example, gives color_4 here but color_39 and
     * color_40 in the sibling listeners.
     */
    public final int option;
    /**
     * Supplies the overlay view, the background image view and prepareBackgroundChange. It is also
     * passed as the Context for colour lookup and as the Activity that the Glide request is tied
     * to.
     */
    public final StatusEditActivity activity;
    /**
     * Dismissed at the end of every branch, so one tap both applies a choice and closes the
     * picker.
     */
    public final androidx.appcompat.app.AlertDialog dialog;


    /**
     * Any int is accepted for option. Values outside 0 to 14 are not rejected; they fall through
     * to the default picture branch.
     */
    public BackgroundColorSelectListener(StatusEditActivity activity, androidx.appcompat.app.AlertDialog dialog, int option) {
        this.option = option;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The switch picks exactly one branch, and every branch ends in break, so one tap never
     * applies two backgrounds.
     */
    @Override
    public final void onClick(View v) {

        // Every option loads a color, gradient or picture into the status image
        switch (this.option) {


            // Every branch loads into activity.backgroundImage and then makes the same setColorAndDismiss call with
            // the transparent colour and the dialog.
            case 0: {
                // ContextCompat.getColor turns the colour resource into an ARGB int at click time.
                // Wrapping that int in a ColorDrawable lets Glide load a plain colour the same way
                // as any other image source.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_13)))
                        .into(activity.backgroundImage);
                // Setting the view's own background to transparent removes any colour left there,
                // so only the loaded drawable is seen.
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }
            case 1: {
                // Options 1, 3, 5, 7, 9, 11 and the default call prepareBackgroundChange(), always before loading.
                activity.prepareBackgroundChange();
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_18)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }
            case 2: {
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_22)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }
            case 3: {
                // Clearing the drawable first leaves the view empty until Glide sets the new one.
                activity.prepareBackgroundChange();
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_27)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }

            case 4: {
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_31)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }
            case 5: {
                activity.prepareBackgroundChange();
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_36)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }  case 6: {
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_4)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }  case 7: {
                activity.prepareBackgroundChange();
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_45)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }  case 8: {
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_50)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }  case 9: {
                activity.prepareBackgroundChange();
                // Gradients pass a drawable id to n instead of a ColorDrawable to m.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_4).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }  case 10: {
                // load(int) takes the number as a drawable resource id, so the gradient is read
                // from resources rather than built from a colour int.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_9).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            } case 11: {
                activity.prepareBackgroundChange();
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_13).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            } case 12: {
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_17).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            } case 13: {
                // Option 13 sits after the gradients but takes the same colour path, with the
                // overlay hidden.
                BackgroundHelper.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_8)))
                        .into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            } case 14: {
                // The picture options pass View.VISIBLE as the second argument where colour and gradient
                // options pass View.GONE.
                BackgroundHelper.withOverlay(activity.overlayView, View.VISIBLE, activity, activity).load(R.drawable.bg_1).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }  default: {
                // Reached by 15, by -1 or by any other unlisted value. For example, option 20
                // clears the image, shows the overlay and loads bg_6, so every extra picker button
                // without its own case gets bg_6.
                activity.prepareBackgroundChange();
                // View.VISIBLE puts the overlay over the picture, the same as onActivityResult
                // does for a picture picked from the gallery.
                BackgroundHelper.withOverlay(activity.overlayView, View.VISIBLE, activity, activity).load(R.drawable.bg_6).into(activity.backgroundImage);
                BackgroundHelper.setColorAndDismiss(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            }
        }

    }


}
