/*
 * Click handler for the status editor whose action code selects one edit. Code 0 closes the exit
 * dialog, 1 shows an interstitial and saves the status image, and 2 opens a colour-wheel dialog
 * for the text colour. Code 3 aligns the text to the start edge, 4 adds italic, 5 to 7 each apply
 * a font, and any other code applies a fourth font. The option listener's font picker reuses this
 * class with codes 5 to 8.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.picker.TextColorCallback;
import app.picker.ColorDialogBuilder;
import app.picker.ColorPickedListener;
import app.picker.slider.BrightnessSlider;
import app.picker.slider.TransparencySlider;
import app.picker.wheel.ColorWheelView;
import app.res.FontResources;
import app.util.RendererFactory;

import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.StatusEditActivity;

public final class StatusEditClickListener implements View.OnClickListener {
    public final int action;
    public final StatusEditActivity activity;

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final StatusEditActivity activity = this.activity;
        switch (action) {
            // The default branch catches every code outside 0 to 7; the font picker passes 8 to
            // reach this font.
            default: {
                activity.statusTextView.setTypeface(FontResources.getFont(R.font.gotu, activity));
                return;
            }
            case 7: {
                activity.statusTextView.setTypeface(FontResources.getFont(R.font.rajdhani, activity));
                return;
            }
            case 6: {
                activity.statusTextView.setTypeface(FontResources.getFont(R.font.eczar, activity));
                return;
            }
            case 5: {
                activity.statusTextView.setTypeface(FontResources.getFont(R.font.arya, activity));
                return;
            }
            case 4: {
                final TextView textView = activity.statusTextView;
                // Passing the current typeface keeps the chosen font family and only adds the
                // italic style.
                textView.setTypeface(textView.getTypeface(), Typeface.ITALIC);
                return;
            }
            case 3: {
                // Aligns to the start edge with vertical centring, unlike the option listener's
                // full centring.
                activity.statusTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                return;
            }
            case 2: {
                final ColorDialogBuilder colorDialogBuilder = new ColorDialogBuilder(activity);
                final AlertDialog.Builder dialogBuilder = colorDialogBuilder.dialogBuilder;
                dialogBuilder.setTitle("Choose color");
                // Slot 0 of the initial colours becomes the app's primary colour, and with only
                // that slot filled the wheel opens on it.
                final Integer primaryColor = ContextCompat.getColor(activity, R.color.colorPrimary);
                final Integer[] initialColors = colorDialogBuilder.initialColors;
                initialColors[0] = primaryColor;
                final ColorWheelView colorWheel = colorDialogBuilder.colorWheel;
                colorWheel.setDensity(10);
                colorWheel.setRenderer(RendererFactory.forType(1));
                // Wheel changes are reported to a new edit listener, while OK hands the builder
                // and a text-colour callback for the activity to the picked-colour listener.
                final StatusEditListener statusEditListener = new StatusEditListener();
                colorWheel.colorChangeListeners.add(statusEditListener);
                final ColorPickedListener colorPickedListener = new ColorPickedListener(colorDialogBuilder, new TextColorCallback(activity, 4));
                dialogBuilder.setPositiveButton("ok", colorPickedListener);
                final StatusEditDialogListener statusEditDialogListener = new StatusEditDialogListener();
                dialogBuilder.setNegativeButton("cancel", statusEditDialogListener);
                final Context context = dialogBuilder.getContext();
                // index of the colour in the middle of the filled part of the array
                Integer selection = 0;
                int i = 0;
                // Worked example: with only slot 0 filled, i stops at 1 and selection is 1/2 = 0;
                // with three leading slots filled, it ends at 3/2 = 1. The loop stops at the first
                // null, so filled slots after a gap are ignored.
                while (i < initialColors.length && initialColors[i] != null) {
                    ++i;
                    selection = i / 2;
                }
                colorWheel.initialColors = initialColors;
                colorWheel.colorSelection = selection;
                Integer initialColor;
                // Falls back to white when the chosen slot is empty, which can happen only when no
                // slot is filled.
                if ((initialColor = initialColors[selection]) == null) {
                    initialColor = Color.WHITE;
                }
                colorWheel.setColor(initialColor, true);
                colorWheel.setShowBorder(true);
                // The slider height comes from a dimension resource converted to pixels for the
                // dialog's context.
                final LinearLayout.LayoutParams brightnessParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ColorDialogBuilder.getDimensionPixels(R.dimen.default_slider_height, context));
                final BrightnessSlider brightnessSlider = new BrightnessSlider(context);
                colorDialogBuilder.brightnessSlider = brightnessSlider;
                brightnessSlider.setLayoutParams(brightnessParams);
                final ViewGroup container = colorDialogBuilder.container;
                // The brightness slider is added before the transparency slider, so it comes first
                // in the container.
                container.addView(colorDialogBuilder.brightnessSlider);
                colorWheel.setLightnessSlider(brightnessSlider);
                Integer brightnessIndex = 0;
                int j = 0;
                // Repeats the middle-index search, so the brightness slider starts on the same
                // colour as the wheel.
                while (j < initialColors.length && initialColors[j] != null) {
                    ++j;
                    brightnessIndex = j / 2;
                }
                colorDialogBuilder.brightnessSlider.setColor(brightnessIndex == null ? Color.WHITE : initialColors[brightnessIndex]);
                colorDialogBuilder.brightnessSlider.setShowBorder(true);
                final LinearLayout.LayoutParams transparencyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ColorDialogBuilder.getDimensionPixels(R.dimen.default_slider_height, context));
                final TransparencySlider transparencySlider = new TransparencySlider(context);
                colorDialogBuilder.transparencySlider = transparencySlider;
                transparencySlider.setLayoutParams(transparencyParams);
                container.addView(colorDialogBuilder.transparencySlider);
                colorWheel.setAlphaSlider(colorDialogBuilder.transparencySlider);
                Integer alphaIndex = 0;
                int k = 0;
                // The same search again gives the transparency slider its starting colour.
                while (k < initialColors.length && initialColors[k] != null) {
                    ++k;
                    alphaIndex = k / 2;
                }
                colorDialogBuilder.transparencySlider.setColor(alphaIndex != null ? initialColors[alphaIndex] : Color.WHITE);
                colorDialogBuilder.transparencySlider.setShowBorder(true);
                dialogBuilder.create().show();
                return;
            }
            case 1: {
                activity.showInterstitial();
                activity.saveStatusImage();
                return;
            }
            case 0: {
                // Action 0 only closes the exit dialog and leaves the editor open.
                activity.exitDialog.dismiss();
                return;
            }
        }
    }

    public StatusEditClickListener(final StatusEditActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
}
