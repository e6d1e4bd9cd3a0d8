/*
 * Static helper that loads a font resource through ResourcesCompat; the class cannot be
 * instantiated.
 */
package app.res;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a font resource.
 */
public final class FontResources {
    private FontResources() {
    }

    public static Typeface getFont(int id, Context context) {
        return ResourcesCompat.getFont(context, id);
    }
}
