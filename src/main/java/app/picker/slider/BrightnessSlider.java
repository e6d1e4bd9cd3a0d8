/*
 * Maps the slider's 0 to 255 range onto HSV value: the track runs from black to the colour at full
 * brightness, and a move sets the wheel's lightness to progress divided by the maximum.
 */
package app.picker.slider;

import android.content.Context;
import android.graphics.Color;

import app.picker.wheel.ColorWheelView;

/**
 * Sets the brightness (HSV value) of the picked colour, from black to the full colour.
 */
public final class BrightnessSlider extends ColorSlider {
    public BrightnessSlider(final Context context) {
        super(context);
    }

    @Override
    int[] trackColors(final int color) {
        final float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Value is forced to 1 so the bright end shows the current hue and saturation at full
        // brightness.
        hsv[2] = 1f;
        return new int[] {Color.BLACK, Color.HSVToColor(hsv)};
    }

    @Override
    int progressOf(final int color) {
        final float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // For example, a value of 0.5 with a maximum of 255 gives 127.5, rounded to 128.
        return Math.round(hsv[2] * getMax());
    }

    @Override
    void applyTo(final ColorWheelView wheel, final int progress) {
        wheel.setLightness(progress / (float) getMax());
    }
}
