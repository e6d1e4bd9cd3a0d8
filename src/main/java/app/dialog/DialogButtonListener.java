/*
 * A click listener that only dismisses the dialog it was built with; kind is kept as a public
 * field and is never read in this class.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog's Cancel or close button: closes the dialog. Kind 1 is the editor sheets' Cancel, kind 2
 * the background chooser's close button; both do the same.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DialogButtonListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
