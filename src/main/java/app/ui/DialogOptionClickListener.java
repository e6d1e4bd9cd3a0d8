/*
 * Handles a click in the status editor by running the branch chosen by an action code fixed at
 * construction. Codes 0 and 1 open dialogs and wire their buttons or cards to further listeners
 * that share the same activity. Codes 2 to 4, and any other value, change the activity's
 * statusTextView directly, either its gravity or its typeface. Every branch works on the shared
 * StatusEditActivity, so its text view must exist before a click arrives.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import app.res.FontResources;

import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.StatusEditActivity;

public final class DialogOptionClickListener implements View.OnClickListener {
    /**
     * Owner of the statusTextView that the direct branches change, and the source of the inflater
     * and theme used for the dialogs.
     */
    public final StatusEditActivity activity;
    /**
     * Selects the onClick branch. Because it is final, one instance performs the same action on
     * every click.
     */
    public final int action;

    public DialogOptionClickListener(StatusEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is never read. Only the stored code decides what happens, and each case
        // returns at once.
        switch (action) {
            case 0: {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View layout = activity.getLayoutInflater().inflate(R.layout.dialog_layout, null);
                builder.setView(layout);
                AlertDialog dialog = builder.show();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // A transparent drawable replaces the window's default background, so only the
                // inflated layout's own drawing shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView dialogTitle = (TextView) layout.findViewById(R.id.dialogTitle);
                TextView dialogDescription = (TextView) layout.findViewById(R.id.dialogDescription);
                Button leftButton = (Button) layout.findViewById(R.id.dialogLeftButton);
                Button rightButton = (Button) layout.findViewById(R.id.dialogRightButton);
                dialogTitle.setText("Choose Background Image");
                dialogDescription.setText("You can choose image from gallery or our background images");
                leftButton.setText("Gallery");
                rightButton.setText("Background");
                // Both button listeners receive this dialog along with the activity and code 0, so
                // each handler holds the dialog it was opened from.
                leftButton.setOnClickListener(new BackgroundSelectClickListener(activity, dialog, 0));
                rightButton.setOnClickListener(new BackgroundChooserClickListener(activity, dialog, 0));
                return;
            }
            case 1: {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MaterialDialogSheet);
                View layout = activity.getLayoutInflater().inflate(R.layout.font_layout, null);
                builder.setView(layout);
                Dialog dialog = builder.show();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // Sizing goes through the window that show() has just created: the sheet is
                // stretched to full width and then pinned to the bottom edge.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                TextView titleText = (TextView) layout.findViewById(R.id.titleText);
                TextView descriptionText = (TextView) layout.findViewById(R.id.descriptionText);
                HorizontalScrollView fonts = (HorizontalScrollView) layout.findViewById(R.id.fonts);
                HorizontalScrollView fontStyle = (HorizontalScrollView) layout.findViewById(R.id.fontStyle);
                LinearLayout textAlign = (LinearLayout) layout.findViewById(R.id.textAlign);
                titleText.setText("Choose Font Style");
                descriptionText.setText("Choose font style that suits your quote");
                // font_layout holds three option groups. Showing only fontStyle turns it into a
                // style picker, while StyleOptionClickListener code 0 turns the same layout into
                // an alignment picker.
                fontStyle.setVisibility(View.VISIBLE);
                textAlign.setVisibility(View.GONE);
                fonts.setVisibility(View.GONE);
                CardView normalFont = (CardView) layout.findViewById(R.id.normalFt);
                CardView boldFont = (CardView) layout.findViewById(R.id.boldFt);
                CardView italicFont = (CardView) layout.findViewById(R.id.italicFt);
                CardView boldItalicFont = (CardView) layout.findViewById(R.id.boldItalicFt);
                // Normal traces to StyleOptionClickListener code 2, which keeps the current family
                // at NORMAL style. Bold traces to TextSizeFontClickListener code 2, which
                // reapplies the current typeface with BOLD.
                normalFont.setOnClickListener(new StyleOptionClickListener(activity, 2));
                boldFont.setOnClickListener(new TextSizeFontClickListener(activity, 2));
                italicFont.setOnClickListener(new StatusEditClickListener(activity, 4));
                boldItalicFont.setOnClickListener(new StatusEditOptionListener(activity, 4));
                return;
            }
            case 2:
                // END follows the layout direction, so in a right-to-left locale the text moves to
                // the left edge. CENTER_VERTICAL keeps it centred vertically.
                activity.statusTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                return;
            case 3:
                activity.statusTextView.setTypeface(FontResources.getFont(R.font.ranga, activity));
                return;
            case 4:
                activity.statusTextView.setTypeface(FontResources.getFont(R.font.poppins, activity));
                return;
            default:
                // Any code other than 0 to 4, negative values included, ends here and loads a font
                // resource.
                activity.statusTextView.setTypeface(FontResources.getFont(R.font.laila, activity));
                return;
        }
    }
}
