/*
 * Positive-button listener that reads the wheel's colour at click time, including brightness and
 * alpha set by the sliders, and passes it to the callback.
 */
package app.picker;

import android.content.DialogInterface;

/**
 * The colour dialog's "ok" button: hands the colour picked on the wheel on.
 */
public final class ColorPickedListener implements DialogInterface.OnClickListener {
    public final ColorDialogBuilder builder;
    public final TextColorCallback callback;

    public ColorPickedListener(final ColorDialogBuilder builder, final TextColorCallback callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        callback.onColorPicked(builder.colorWheel.getSelectedColor());
    }
}
