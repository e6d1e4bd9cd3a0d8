/*
 * Maps the slider straight onto the alpha byte of the picked colour; the track fades from the
 * colour at alpha zero to the same colour opaque.
 */
package app.picker.slider;

import android.content.Context;
import android.graphics.Color;

import app.picker.wheel.ColorWheelView;

/**
 * Sets the alpha of the picked colour, from fully transparent to opaque.
 */
public final class TransparencySlider extends ColorSlider {
    public TransparencySlider(final Context context) {
        super(context);
    }

    @Override
    int[] trackColors(final int color) {
        // The masks keep the RGB part, e.g. 0x80FF0000 gives 0x00FF0000 and 0xFFFF0000.
        return new int[] {color & 0x00FFFFFF, color | 0xFF000000};
    }

    @Override
    int progressOf(final int color) {
        return Color.alpha(color);
    }

    @Override
    void applyTo(final ColorWheelView wheel, final int progress) {
        wheel.setAlphaValue(progress);
    }
}
