/*
 * Static factory that always returns a short-duration plain toast for the message; the caller must
 * still call show on it.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's one toast helper. The type (1 success, 3 error, ...) and the icon flag do not change
 * the plain toast it makes.
 */
public final class ToastFactory {
    private ToastFactory() {
    }

    public static Toast make(Context context, CharSequence message, int type, boolean withIcon) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
