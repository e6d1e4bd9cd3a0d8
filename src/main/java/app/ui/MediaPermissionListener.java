/*
 * Reacts to the outcome of a Dexter multi-permission request made for the status editor. When
 * every permission is granted, it offers a choice between camera and gallery and hands the pick to
 * an ImageSourceClickListener built with a StatusEditCallback for the activity. When any
 * permission is permanently denied, it instead offers a shortcut to the app's settings. A denial
 * that is not permanent shows neither dialog.
 */
package app.ui;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.StatusEditActivity;
import com.ixdetia.happyfriendshipday.StatusEditCallback;

import java.util.List;

public final class MediaPermissionListener implements MultiplePermissionsListener {

    public final StatusEditActivity activity;

    public MediaPermissionListener(StatusEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // Check if all permissions are granted
        if (report.areAllPermissionsGranted()) {
            showImageSourceDialog();
        }

        // Check for permanent denial of any permission
        if (report.isAnyPermissionPermanentlyDenied()) {
            // Show alert dialog with button to open settings
            showSettingsDialog();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing the token asks for the permissions again straight away, with no rationale
        // shown to the user.
        token.continuePermissionRequest();
    }

    /**
     * Shows dialog to pick image source from camera or gallery
     */
    private void showImageSourceDialog() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(activity);
        builderSingle.setTitle(activity.getString(R.string.lbl_set_profile_photo));

        // The dialog reports the tapped row by position, so the camera entry is index 0 and the
        // gallery entry index 1; reordering this array changes what the click listener receives.
        String[] items = {activity.getString(R.string.lbl_take_camera_picture), activity.getString(R.string.lbl_choose_from_gallery)};

        builderSingle.setItems(items, new ImageSourceClickListener(new StatusEditCallback(activity)));
        builderSingle.show();
    }

    /**
     * Shows dialog to open app settings
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.dialog_permission_title));
        builder.setMessage(activity.getString(R.string.dialog_permission_message));
        builder.setPositiveButton(activity.getString(R.string.go_to_settings), new OpenAppSettingsListener(activity));
        builder.setNegativeButton(activity.getString(android.R.string.cancel), new CancelDialogListener());
        builder.show();
    }

}
