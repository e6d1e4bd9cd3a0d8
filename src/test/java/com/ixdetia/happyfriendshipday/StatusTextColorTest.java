/*
 * Opens the text colour dialog from the editor, finds the wheel and the two sliders by type in the
 * dialog's view tree, sets a colour with a touch and slider progress, and checks that cancel
 * leaves the status text colour alone while ok applies exactly what the wheel reports. The dialog
 * is opened twice with the same inputs, so the colour read the first time can be compared with the
 * one ok applies.
 */
package com.ixdetia.happyfriendshipday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.picker.slider.BrightnessSlider;
import app.picker.slider.TransparencySlider;
import app.picker.wheel.ColorWheelView;

/**
 * The editor's text colour button: the colour dialog's wheel and sliders pick a colour that ok gives the status text.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusTextColorTest {

    @Test
    public void okGivesTextThePickedColourAndCancelNothing() {
        // No statusText extra is passed, since only the text colour is checked.
        StatusEditActivity activity = Robolectric.buildActivity(StatusEditActivity.class).setup().get();
        int before = activity.statusTextView.getCurrentTextColor();

        AlertDialog dialog = open(activity);
        assertEquals("Choose color", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ColorWheelView wheel = find(dialog.getWindow().getDecorView(), ColorWheelView.class);
        // The wheel is expected to start at colorPrimary, not at the text's current colour.
        assertEquals(activity.getColor(R.color.colorPrimary), wheel.getSelectedColor());

        // A touch at the rim straight left of the centre: hue 180 (cyan), full saturation.
        touch(wheel, 0, wheel.getHeight() / 2f);
        float[] hsv = new float[3];
        Color.colorToHSV(wheel.getSelectedColor(), hsv);
        assertEquals(180f, hsv[0], 1f);
        assertEquals(1f, hsv[1], 0.01f);
        // Brightness 128 and transparency 100 must come out as value 128/255 and alpha 100 with
        // the hue kept, so both sliders act as 0 to 255 scales.
        find(dialog.getWindow().getDecorView(), BrightnessSlider.class).setProgress(128);
        find(dialog.getWindow().getDecorView(), TransparencySlider.class).setProgress(100);
        int picked = wheel.getSelectedColor();
        assertEquals(100, Color.alpha(picked));
        Color.colorToHSV(picked, hsv);
        assertEquals(128 / 255f, hsv[2], 0.01f);
        assertEquals(180f, hsv[0], 1f);

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(before, activity.statusTextView.getCurrentTextColor());

        // A new dialog must start from the same state, so the same touch and progress reproduce
        // picked exactly; assertNotEquals makes sure the ok check can tell an applied colour from
        // the old one.
        dialog = open(activity);
        wheel = find(dialog.getWindow().getDecorView(), ColorWheelView.class);
        touch(wheel, 0, wheel.getHeight() / 2f);
        find(dialog.getWindow().getDecorView(), BrightnessSlider.class).setProgress(128);
        find(dialog.getWindow().getDecorView(), TransparencySlider.class).setProgress(100);
        assertEquals(picked, wheel.getSelectedColor());
        assertNotEquals(before, picked);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(picked, activity.statusTextView.getCurrentTextColor());
    }

    private static AlertDialog open(StatusEditActivity activity) {
        activity.findViewById(R.id.textColorOption).performClick();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Only ACTION_DOWN is sent, so the wheel must pick on the press alone; the event is recycled
     * after dispatch because obtain hands it out from a pool.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
    }

    /**
     * Returns the first view of the type in depth-first order, or null if the tree has none;
     * callers use the result directly, so a missing view fails with NullPointerException.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
