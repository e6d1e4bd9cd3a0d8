package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog's Cancel button: closes the dialog. Only kind 1 is used.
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
