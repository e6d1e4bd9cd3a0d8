package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

import app.ui.GlideRequestManager;

/**
 * Small helpers the app's background listeners and status exception call.
 */
public final class q0_2 {
    private q0_2() {
    }

    /**
     * Sets the overlay's visibility and returns the activity's request manager.
     */
    public static GlideRequestManager h(View overlay, int visibility, Context context, Activity activity) {
        overlay.setVisibility(visibility);
        return (GlideRequestManager) Glide.with(activity);
    }

    /**
     * The string's length plus n, a capacity for a builder that appends it.
     */
    public static int f(String text, int n) {
        return String.valueOf(text).length() + n;
    }
}
