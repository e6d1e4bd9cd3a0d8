/*
 * A dialog button listener whose onClick does nothing with the dialog or the button index.
 */
package app.ui;

import android.content.DialogInterface;

public final class StatusEditDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Nothing to handle here.
    }
}
