/*
 * Turns a choice from a dialog list into a launch of ImagePickerActivity, started from the
 * activity held by the StatusEditCallback this listener was built with. The picked image comes
 * back to that activity under request code 100.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.ixdetia.happyfriendshipday.ImagePickerActivity;
import com.ixdetia.happyfriendshipday.StatusEditCallback;

public final class ImageSourceClickListener implements DialogInterface.OnClickListener {
    /**
     * Declared as PickerResultListener, but the constructor always assigns a StatusEditCallback,
     * which is why onClick can cast it.
     */
    public final ImagePickerActivity.PickerResultListener picker;

    // Opens the image picker with the chosen option (0 or 1) and a locked 9:16, 720x1280 crop
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Any value other than 0 or 1, such as DialogInterface's negative button constants,
        // returns without starting anything.
        if (which != 0) {
            if (which != 1) {
                return;
            }
            StatusEditCallback statusEditCallback = (StatusEditCallback) picker;
            ComponentActivity componentActivity = statusEditCallback.activity;
            Intent intent = new Intent(componentActivity, ImagePickerActivity.class);
            intent.putExtra("image_picker_option", 1);
            intent.putExtra("lock_aspect_ratio", true);
            // The 9:16 ratio matches the size caps below, since 720/9 and 1280/16 both equal 80.
            intent.putExtra("aspect_ratio_x", 9);
            intent.putExtra("aspect_ratio_Y", 16);
            intent.putExtra("set_bitmap_max_width_height", true);
            intent.putExtra("max_width", 720);
            intent.putExtra("max_height", 1280);
            // Request code 100 is the value the activity's result handling must match to receive
            // the picked image.
            componentActivity.startActivityForResult(intent, 100);
            return;
        }
        // The branch for which == 0. It is identical to the branch above except that
        // image_picker_option is 0.
        StatusEditCallback statusEditCallback = (StatusEditCallback) picker;
        ComponentActivity componentActivity = statusEditCallback.activity;
        Intent intent = new Intent(componentActivity, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 9);
        intent.putExtra("aspect_ratio_Y", 16);
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 720);
        intent.putExtra("max_height", 1280);
        componentActivity.startActivityForResult(intent, 100);
    }

    public ImageSourceClickListener(StatusEditCallback statusEditCallback) {
        this.picker = statusEditCallback;
    }
}
