/*
 * When its button is clicked, copies the text typed in a dialog's EditText onto the activity's
 * status text view, records it in savedText, and closes the dialog.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import com.ixdetia.happyfriendshipday.StatusEditActivity;

public final class SaveTextClickListener implements View.OnClickListener {
    public final StatusEditActivity activity;
    public final EditText editText;
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        activity.statusTextView.setText(this.editText.getText().toString());
        // Reads back from the view rather than the EditText, so savedText holds the CharSequence
        // the TextView actually displays.
        activity.savedText = activity.statusTextView.getText();
        this.dialog.dismiss();
    }

    public SaveTextClickListener(StatusEditActivity statusEditActivity, EditText editText, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = statusEditActivity;
        this.editText = editText;
        this.dialog = dialog;
    }
}
