/*
 * Dialog button handler that dismisses its dialog rather than cancelling it, whichever button was
 * pressed.
 */
package app.ui;

import android.content.DialogInterface;

import com.ixdetia.happyfriendshipday.DashboardActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
