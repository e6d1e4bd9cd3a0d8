/*
 * Dialog button handler that cancels the dialog it belongs to, whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

import com.ixdetia.happyfriendshipday.StatusEditActivity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialogInterface, int n) {
        dialogInterface.cancel();
    }
}
