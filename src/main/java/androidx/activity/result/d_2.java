package androidx.activity.result;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Small helpers the app's background listeners and feedback mail call.
 */
public final class d_2 {
    private d_2() {
    }

    /**
     * Gives the view the colour as its background and closes the dialog.
     */
    public static void n(Context context, int colorRes, View view, Dialog dialog) {
        view.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        dialog.dismiss();
    }

    /**
     * The three strings joined.
     */
    public static String i(String a, String b, String c) {
        return a + b + c;
    }
}
