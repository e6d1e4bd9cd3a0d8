/*
 * Dialog button handler that cancels its dialog and opens the system details screen for this app,
 * where the user can grant permissions by hand.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixdetia.happyfriendshipday.StatusEditActivity;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public final StatusEditActivity activity;

    @Override
    public final void onClick(final DialogInterface dialogInterface, int n) {
        final StatusEditActivity activity = this.activity;
        dialogInterface.cancel();
        final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Request code 101 lets the editor recognise this return in its result handler.
        activity.startActivityForResult(intent, 101);
    }

    public OpenAppSettingsListener(final StatusEditActivity activity) {
        this.activity = activity;
    }
}
