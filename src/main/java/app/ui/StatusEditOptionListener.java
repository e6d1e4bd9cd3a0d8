/*
 * Second click handler for the status editor, with behaviour selected by the action code. Code 0
 * returns to the dashboard, 1 opens a dialog to edit the status text, 2 opens a font picker at the
 * bottom of the screen, 3 centres the text and 4 adds bold italic. Codes 5 and 6 each apply a
 * font, and any other code applies a third font. The font picker wires its cards to this class, to
 * the edit click listener and to several other listeners, each built with the editor activity and
 * its own code.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import app.dialog.DialogButtonListener;
import app.res.FontResources;

import com.ixdetia.happyfriendshipday.DashboardActivity;
import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.StatusEditActivity;

public final class StatusEditOptionListener implements View.OnClickListener {
    public final int action;
    public final StatusEditActivity activity;

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final StatusEditActivity activity = this.activity;
        switch (action) {
            // Any code outside 0 to 6 lands here; the picker's sixth card passes 7 to reach this
            // font.
            default: {
                activity.statusTextView.setTypeface(FontResources.getFont(R.font.modak, activity));
                return;
            }
            case 6: {
                activity.statusTextView.setTypeface(FontResources.getFont(R.font.teko, activity));
                return;
            }
            case 5: {
                activity.statusTextView.setTypeface(FontResources.getFont(R.font.biryani, activity));
                return;
            }
            case 4: {
                final TextView textView = activity.statusTextView;
                // The style is applied on top of the current typeface, keeping its font family.
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD_ITALIC);
                return;
            }
            case 3: {
                activity.statusTextView.setGravity(Gravity.CENTER);
                return;
            }
            case 2: {
                // The sheet style, together with the full width and bottom gravity set below,
                // makes the dialog sit as a sheet at the bottom of the screen.
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MaterialDialogSheet);
                final View fontLayout = activity.getLayoutInflater().inflate(R.layout.font_layout, null);
                builder.setView(fontLayout);
                final Dialog dialog = builder.show();
                // Both the back button and taps outside close the sheet.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // Window size and gravity are set after show(), once the dialog window exists.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                final TextView titleText = (TextView)fontLayout.findViewById(R.id.titleText);
                final TextView descriptionText = (TextView)fontLayout.findViewById(R.id.descriptionText);
                final HorizontalScrollView fonts = (HorizontalScrollView)fontLayout.findViewById(R.id.fonts);
                final HorizontalScrollView fontStyle = (HorizontalScrollView)fontLayout.findViewById(R.id.fontStyle);
                final LinearLayout textAlign = (LinearLayout)fontLayout.findViewById(R.id.textAlign);
                titleText.setText("Choose Font");
                descriptionText.setText(R.string.font_description);
                // The shared layout holds font, style and alignment rows; only the font row stays
                // visible in this sheet.
                fontStyle.setVisibility(View.GONE);
                textAlign.setVisibility(View.GONE);
                fonts.setVisibility(View.VISIBLE);
                final CardView font1 = (CardView)fontLayout.findViewById(R.id.font_1);
                final CardView font2 = (CardView)fontLayout.findViewById(R.id.font_2);
                final CardView font3 = (CardView)fontLayout.findViewById(R.id.font_3);
                final CardView font4 = (CardView)fontLayout.findViewById(R.id.font_4);
                final CardView font5 = (CardView)fontLayout.findViewById(R.id.font_5);
                final CardView font6 = (CardView)fontLayout.findViewById(R.id.font_6);
                final CardView font7 = (CardView)fontLayout.findViewById(R.id.font_7);
                final CardView font8 = (CardView)fontLayout.findViewById(R.id.font_8);
                final CardView font9 = (CardView)fontLayout.findViewById(R.id.font_9);
                final CardView font10 = (CardView)fontLayout.findViewById(R.id.font_10);
                final CardView font11 = (CardView)fontLayout.findViewById(R.id.font_11);
                final CardView font12 = (CardView)fontLayout.findViewById(R.id.font_12);
                final CardView font13 = (CardView)fontLayout.findViewById(R.id.font_13);
                final CardView font14 = (CardView)fontLayout.findViewById(R.id.font_14);
                final CardView font15 = (CardView)fontLayout.findViewById(R.id.font_15);
                final CardView font16 = (CardView)fontLayout.findViewById(R.id.font_16);
                final CardView font17 = (CardView)fontLayout.findViewById(R.id.font_17);
                // Each card gets its own listener and code. Among the shown classes, card 5 sets
                // rajdhani, card 6 modak, card 10 gotu, card 11 arya, card 12 biryani, card 16
                // eczar and card 17 teko. No listener receives the dialog, so picking a font
                // leaves the sheet open.
                font1.setOnClickListener(new TextSizeFontClickListener(activity, 3));
                font2.setOnClickListener(new DialogOptionClickListener(activity, 4));
                font3.setOnClickListener(new StyleOptionClickListener(activity, 4));
                font4.setOnClickListener(new TextSizeFontClickListener(activity, 5));
                font5.setOnClickListener(new StatusEditClickListener(activity, 7));
                font6.setOnClickListener(new StatusEditOptionListener(activity, 7));
                font7.setOnClickListener(new DialogOptionClickListener(activity, 5));
                font8.setOnClickListener(new StyleOptionClickListener(activity, 5));
                font9.setOnClickListener(new TextSizeFontClickListener(activity, 6));
                font10.setOnClickListener(new StatusEditClickListener(activity, 8));
                font11.setOnClickListener(new StatusEditClickListener(activity, 5));
                font12.setOnClickListener(new StatusEditOptionListener(activity, 5));
                font13.setOnClickListener(new DialogOptionClickListener(activity, 3));
                font14.setOnClickListener(new StyleOptionClickListener(activity, 3));
                font15.setOnClickListener(new TextSizeFontClickListener(activity, 4));
                font16.setOnClickListener(new StatusEditClickListener(activity, 6));
                font17.setOnClickListener(new StatusEditOptionListener(activity, 6));
                return;
            }
            case 1: {
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                final View statusLayout = activity.getLayoutInflater().inflate(R.layout.change_status_layout, null);
                builder.setView(statusLayout);
                final AlertDialog dialog = builder.show();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // A transparent window background lets the layout's own shape show in place of the
                // default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final EditText editText = (EditText)statusLayout.findViewById(R.id.editInput);
                final Button cancelButton = (Button)statusLayout.findViewById(R.id.cancelBtn);
                final Button saveButton = (Button)statusLayout.findViewById(R.id.saveBtn);
                cancelButton.setText("Cancel");
                saveButton.setText("Save");
                // The input is pre-filled with the text currently on the status view.
                editText.setText(activity.statusTextView.getText());
                cancelButton.setOnClickListener(new DialogButtonListener(dialog, 1));
                // Save is handed the activity, the input and this dialog; cancel is handed only
                // the dialog.
                saveButton.setOnClickListener(new SaveTextClickListener(activity, editText, dialog));
                return;
            }
            case 0: {
                // The dashboard is started before this screen finishes. The exit dialog is
                // dismissed too, so its window is not left attached to the finishing activity.
                activity.startActivity(new Intent(activity, DashboardActivity.class));
                activity.finish();
                activity.exitDialog.dismiss();
                return;
            }
        }
    }

    public StatusEditOptionListener(final StatusEditActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
}
