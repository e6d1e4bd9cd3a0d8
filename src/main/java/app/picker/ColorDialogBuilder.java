/*
 * Assembles the body of a colour dialog: the constructor creates the AlertDialog.Builder, builds a
 * vertical LinearLayout with a ColorWheelView at the top, and installs that layout as the
 * builder's view. The public fields expose the builder, column and wheel so callers can add
 * sliders, buttons and initial colours before showing it.
 */
package app.picker;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.picker.slider.BrightnessSlider;
import app.picker.slider.TransparencySlider;
import app.picker.wheel.ColorWheelView;

/**
 * Builds a colour dialog: a wheel in a column that the caller adds its sliders to, set as the
 * view of an AlertDialog.Builder the caller finishes.
 */
public final class ColorDialogBuilder {
    public final AlertDialog.Builder dialogBuilder;
    /** Colours the dialog opens with; empty slots are null. */
    public final Integer[] initialColors = new Integer[5];
    public final LinearLayout container;
    public final ColorWheelView colorWheel;
    /**
     * Left null by the constructor; the caller creates these and links them to the wheel.
     */
    public BrightnessSlider brightnessSlider;
    public TransparencySlider transparencySlider;

    public ColorDialogBuilder(final Context context) {
        dialogBuilder = new AlertDialog.Builder(context);
        // The builder's themed context is used so the wheel and column follow the dialog theme.
        final Context dialogContext = dialogBuilder.getContext();
        // 24dp in pixels, e.g. 72 at density 3.0; the bottom edge gets no padding.
        final int padding = Math.round(24 * dialogContext.getResources().getDisplayMetrics().density);
        container = new LinearLayout(dialogContext);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(padding, padding, padding, 0);
        colorWheel = new ColorWheelView(dialogContext);
        container.addView(colorWheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        dialogBuilder.setView(container);
    }

    public static int getDimensionPixels(final int id, final Context context) {
        // Returns the dimension resource in whole pixels.
        return context.getResources().getDimensionPixelSize(id);
    }
}
