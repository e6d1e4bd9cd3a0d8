package app.common;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The background chooser's close button: closes the chooser dialog. Only kind 2 is used.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public PrivacyClickListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
