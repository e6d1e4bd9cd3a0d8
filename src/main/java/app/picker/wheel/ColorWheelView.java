/*
 * Draws a square wheel of coloured dots and keeps the picked colour as separate hue, saturation,
 * lightness and alpha fields. A touch sets hue from the angle and saturation from the distance to
 * the centre; linked brightness and transparency sliders set lightness and alpha through
 * setLightness and setAlphaValue. Each such change refreshes the slider tracks as needed, redraws
 * and calls every registered ColorChangeListener. setColor loads a colour without telling
 * listeners, and getSelectedColor rebuilds the ARGB int from the four fields.
 */
package app.picker.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.picker.slider.BrightnessSlider;
import app.picker.slider.TransparencySlider;

/**
 * A round colour wheel of dots: hue by angle, saturation by distance from the centre. A touch
 * picks the colour under it; the brightness and alpha come from the linked sliders. The listeners
 * are told each time the picked colour changes.
 */
public final class ColorWheelView extends View {
    /**
     * Gives the radius of the dots on one ring of the wheel.
     */
    public interface Renderer {
        /**
         * @param ring      the ring's distance from the centre, 0 at the centre to 1 at the rim
         * @param maxRadius the largest radius that keeps neighbouring dots apart
         */
        float dotRadius(float ring, float maxRadius);
    }

    /**
     * Called in list order after each touch or slider change, never after setColor.
     */
    public final List<ColorChangeListener> colorChangeListeners = new ArrayList<>();
    /** The colours the dialog opened with, and the index of the one first shown. */
    public Integer[] initialColors;
    public int colorSelection;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch array shared by setColor and onDraw, which both overwrite every slot, so it carries
     * no state between calls.
     */
    private final float[] hsv = new float[3];
    /**
     * Number of dot rings; setDensity keeps it at least 2, because onDraw divides by density - 1.
     */
    private int density = 8;
    /**
     * The default renderer gives every ring the largest radius that keeps neighbouring dots apart.
     */
    private Renderer renderer = (ring, maxRadius) -> maxRadius;
    private boolean showBorder;
    private float hue;
    private float saturation;
    /**
     * Starting at full value and opaque, the default pick is white, since hue and saturation start
     * at 0.
     */
    private float lightness = 1f;
    private int alpha = 255;
    /**
     * Null until linked; updateSliders skips a missing slider.
     */
    private BrightnessSlider brightnessSlider;
    private TransparencySlider transparencySlider;

    public ColorWheelView(final Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is one pixel per dp, but never under one pixel.
        borderPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    /**
     * Sets the number of rings of dots.
     */
    public void setDensity(final int density) {
        // Values under 2 become 2; 1 would make the ring fraction in onDraw divide by zero.
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setRenderer(final Renderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setShowBorder(final boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setLightnessSlider(final BrightnessSlider slider) {
        brightnessSlider = slider;
        // Linking only sets references; the slider's track and position come from the next
        // updateSliders call.
        slider.colorWheel = this;
    }

    public void setAlphaSlider(final TransparencySlider slider) {
        transparencySlider = slider;
        slider.colorWheel = this;
    }

    /**
     * Makes the colour the picked one, also on the sliders when updateSliders is set.
     */
    public void setColor(final int color, final boolean updateSliders) {
        // All four fields are overwritten from the colour, and listeners are not notified.
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        lightness = hsv[2];
        alpha = Color.alpha(color);
        if (updateSliders) {
            // Both sliders are refreshed; their own setColor guard stops them writing back into
            // the wheel.
            updateSliders(true);
        }
        invalidate();
    }

    public int getSelectedColor() {
        // The alpha-taking form of HSVToColor keeps the alpha set by the transparency slider.
        return Color.HSVToColor(alpha, new float[] {hue, saturation, lightness});
    }

    /**
     * Sets the brightness (HSV value, 0 to 1) of the picked colour; the brightness slider calls it.
     */
    public void setLightness(final float lightness) {
        this.lightness = lightness;
        // false leaves the brightness slider, which is the caller, untouched, and only recolours
        // the transparency track for the new brightness.
        updateSliders(false);
        colorChanged();
    }

    /**
     * Sets the alpha (0 to 255) of the picked colour; the transparency slider calls it.
     */
    public void setAlphaValue(final int alpha) {
        // Neither track depends on alpha, so no slider needs refreshing here.
        this.alpha = alpha;
        colorChanged();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The view is square, sized to the width, shrunk to the height when that is bounded; e.g.
        // width 1000 with an AT_MOST height of 600 gives 600 by 600.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        final float centreX = getWidth() / 2f;
        final float centreY = getHeight() / 2f;
        // For a 600-pixel view at density 8 this is 300 / 16 = 18.75, so neighbouring rings' dots
        // never overlap.
        final float maxDotRadius = Math.min(centreX, centreY) / (2 * density);
        // For the same view this is 300 - 18.75 = 281.25, which leaves room for the outer dots
        // inside the bounds.
        final float radius = wheelRadius();
        hsv[2] = lightness;
        for (int ring = 0; ring < density; ring++) {
            // Runs from 0 at the centre ring to 1 at the outer ring; at density 8, ring 3 gives
            // 3/7.
            final float fraction = ring / (float) (density - 1);
            final float ringRadius = fraction * radius;
            // π·r / maxDotRadius equals the circumference divided by one dot diameter, so dots
            // just touch; e.g. 281.25 gives 47 dots. The centre ring, at radius 0, still gets one.
            final int dots = Math.max(1, (int) (Math.PI * ringRadius / maxDotRadius));
            final float dotRadius = renderer.dotRadius(fraction, maxDotRadius);
            // A ring's saturation equals its fraction, the same mapping onTouchEvent uses for
            // distance.
            hsv[1] = fraction;
            for (int i = 0; i < dots; i++) {
                final double angle = 2 * Math.PI * i / dots;
                // Hue follows the angle counter-clockwise from the right, because y is subtracted
                // when placing the dot.
                hsv[0] = (float) Math.toDegrees(angle);
                // The current alpha is applied to every dot, so the whole wheel fades with the
                // transparency slider.
                dotPaint.setColor(Color.HSVToColor(alpha, hsv));
                canvas.drawCircle(centreX + (float) (ringRadius * Math.cos(angle)),
                        centreY - (float) (ringRadius * Math.sin(angle)), dotRadius, dotPaint);
            }
        }
        if (showBorder) {
            borderPaint.setColor(Color.GRAY);
            canvas.drawCircle(centreX, centreY, radius + maxDotRadius, borderPaint);
        }
        // The picked colour: a dot ringed in white and black where the touch put it.
        final double angle = Math.toRadians(hue);
        // Uses the same mapping as the dots, so the marker sits where the touch was, and on the
        // rim when the touch was outside it.
        final float x = centreX + (float) (saturation * radius * Math.cos(angle));
        final float y = centreY - (float) (saturation * radius * Math.sin(angle));
        dotPaint.setColor(getSelectedColor());
        canvas.drawCircle(x, y, 2 * maxDotRadius, dotPaint);
        borderPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, 2 * maxDotRadius, borderPaint);
        borderPaint.setColor(Color.BLACK);
        // The black ring sits one stroke width outside the white one, so both stay visible on
        // light and dark dots.
        canvas.drawCircle(x, y, 2 * maxDotRadius + borderPaint.getStrokeWidth(), borderPaint);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final int action = event.getActionMasked();
        // Other actions, such as cancel, get View's default handling.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        final float dx = event.getX() - getWidth() / 2f;
        // Y is flipped so angles grow upward, matching onDraw.
        final float dy = getHeight() / 2f - event.getY();
        // atan2 gives -180 to 180 degrees; adding 360 and taking the remainder maps it to 0 to
        // 360, e.g. -90 becomes 270.
        hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        // Any distance past the wheel radius is clamped to full saturation.
        saturation = Math.min(1f, (float) Math.hypot(dx, dy) / wheelRadius());
        // Both tracks depend on hue and saturation, so a touch refreshes both sliders.
        updateSliders(true);
        colorChanged();
        // Returning true consumes the gesture, so MOVE and UP keep arriving after DOWN.
        return true;
    }

    private float wheelRadius() {
        final float half = Math.min(getWidth(), getHeight()) / 2f;
        // At least 1, so the saturation division in onTouchEvent never divides by zero on an
        // unmeasured view.
        return Math.max(1f, half - half / (2 * density));
    }

    private void updateSliders(final boolean brightnessToo) {
        final int color = getSelectedColor();
        if (brightnessToo && brightnessSlider != null) {
            brightnessSlider.setColor(color);
        }
        if (transparencySlider != null) {
            transparencySlider.setColor(color);
        }
    }

    private void colorChanged() {
        invalidate();
        for (final ColorChangeListener listener : colorChangeListeners) {
            listener.onColorChanged();
        }
    }
}
