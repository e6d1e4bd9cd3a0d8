/*
 * Base for the colour-wheel sliders: a subclass defines how a colour maps to the track gradient
 * and to a progress from 0 to 255, and how a progress is written back to the wheel. setColor
 * updates track and position from outside, while onProgressChanged pushes user moves into the
 * linked wheel. The settingColor flag keeps these two paths from feeding into each other.
 */
package app.picker.slider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.SeekBar;

import app.picker.wheel.ColorWheelView;

/**
 * A slider over one part of a colour wheel's picked colour, its track a gradient showing that part
 * from none to full. Moving it changes the wheel's colour.
 */
public abstract class ColorSlider extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    /** The wheel this slider changes; set by the wheel. */
    public ColorWheelView colorWheel;
    /**
     * One gradient is reused as the progress drawable; setColor only swaps its colours.
     */
    private final GradientDrawable track = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, null);
    private boolean settingColor;

    ColorSlider(final Context context) {
        super(context);
        // 255 matches an alpha byte; the brightness slider divides by it to get a value from 0 to
        // 1.
        setMax(255);
        setSplitTrack(false);
        setProgressDrawable(track);
        setOnSeekBarChangeListener(this);
    }

    /**
     * Shows the colour on the track and moves the slider to the colour's value of its part,
     * without changing the wheel.
     */
    public void setColor(final int color) {
        // Set around setProgress so the onProgressChanged it triggers does not write the value
        // back into the wheel.
        settingColor = true;
        track.setColors(trackColors(color));
        setProgress(progressOf(color));
        settingColor = false;
    }

    public void setShowBorder(final boolean showBorder) {
        // The stroke is at least one pixel wide; turning the border off draws it transparent
        // instead of removing it.
        track.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)),
                showBorder ? Color.GRAY : Color.TRANSPARENT);
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // Changes made before a wheel has linked itself are also ignored.
        if (!settingColor && colorWheel != null) {
            applyTo(colorWheel, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }

    abstract int[] trackColors(int color);

    abstract int progressOf(int color);

    abstract void applyTo(ColorWheelView wheel, int progress);
}
