package app.picker;

import android.content.DialogInterface;

import app.compat.ContentCallbacks;

/**
 * The colour dialog's "ok" button: hands the colour picked on the wheel on.
 */
public final class ColorPickedListener implements DialogInterface.OnClickListener {
    public final ColorDialogBuilder builder;
    public final ContentCallbacks callbacks;

    public ColorPickedListener(final ColorDialogBuilder builder, final ContentCallbacks callbacks) {
        this.builder = builder;
        this.callbacks = callbacks;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        callbacks.onColorPicked(builder.colorWheel.getSelectedColor());
    }
}
