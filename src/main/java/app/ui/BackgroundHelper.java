/*
 * Holds the two static calls every background choice makes, one before loading and one after.
 * withOverlay sets the overlay's visibility and returns the activity's Glide request manager.
 * setColorAndDismiss resets the view's background and closes the picker dialog.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

/**
 * The two steps every background option of the editor takes.
 */
public final class BackgroundHelper {
    private BackgroundHelper() {
    }

    /**
     * Sets the overlay's visibility and returns the activity's request manager.
     */
    public static GlideRequestManager withOverlay(View overlay, int visibility, Context context, Activity activity) {
        overlay.setVisibility(visibility);
        // The cast holds because GeneratedAppGlideModuleImpl's factory builds every request
        // manager as a GlideRequestManager.
        return (GlideRequestManager) Glide.with(activity);
    }

    /**
     * Gives the view the colour as its background and closes the dialog.
     */
    public static void setColorAndDismiss(Context context, int colorRes, View view, Dialog dialog) {
        view.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        dialog.dismiss();
    }
}
