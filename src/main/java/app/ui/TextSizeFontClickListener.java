/*
 * Handles status editor clicks by an action code fixed at construction. Code 0 hands off to the
 * activity. Code 1 opens a bottom sheet whose seek bar reports to a TextSizeSeekListener bound to
 * the same activity. The remaining codes change the typeface of the activity's statusTextView.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.res.FontResources;

import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.StatusEditActivity;

public final class TextSizeFontClickListener implements View.OnClickListener {
    public final StatusEditActivity activity;
    public final int action;

    public TextSizeFontClickListener(StatusEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // The whole action is delegated to the activity, and nothing else happens in this
                // branch.
                activity.handleOptionClick();
                return;
            }
            case 1: {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MaterialDialogSheet);
                View layout = activity.getLayoutInflater().inflate(R.layout.text_size_layout, null);
                builder.setView(layout);
                Dialog dialog = builder.show();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                ((SeekBar) layout.findViewById(R.id.seekBar)).setOnSeekBarChangeListener(new TextSizeSeekListener(activity));
                return;
            }
            case 2:
                TextView textView = activity.statusTextView;
                // The two-argument setTypeface keeps the current family and requests BOLD, so an
                // earlier italic gives way to plain bold.
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                return;
            case 3:
                activity.statusTextView.setTypeface(FontResources.getFont(R.font.tillana, activity));
                return;
            case 4:
                activity.statusTextView.setTypeface(FontResources.getFont(R.font.yatraone, activity));
                return;
            case 5:
                activity.statusTextView.setTypeface(FontResources.getFont(R.font.amita, activity));
                return;
            // Every code above 5 or below 0 falls through to this font.
            default:
                activity.statusTextView.setTypeface(FontResources.getFont(R.font.kalam, activity));
                return;
        }
    }
}
