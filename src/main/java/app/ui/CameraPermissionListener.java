/*
 * Handles the result of the camera permission request. Once every requested permission is granted,
 * it names a new capture file, gets a Uri for it from ImagePickerActivity, and starts the system
 * camera for a result under PICK_CAMERA_IMAGE.
 */
package app.ui;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ixdetia.happyfriendshipday.ImagePickerActivity;

import java.util.List;

public final class CameraPermissionListener implements MultiplePermissionsListener {
    public final ImagePickerActivity activity;

    public CameraPermissionListener(ImagePickerActivity imagePickerActivity) {
        this.activity = imagePickerActivity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Lets Dexter go on to the system prompt without showing an explanation first.
        permissionToken.continuePermissionRequest();
    }

    // Once all permissions are granted, launches the camera writing to a new timestamped file
    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // If any permission is denied, nothing happens: the camera does not launch and no message
        // is shown.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            // The name is the current time in milliseconds followed by .jpg, and it is kept in a
            // static field shared by all ImagePickerActivity instances.
            ImagePickerActivity.cameraFileName = System.currentTimeMillis() + ".jpg";
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            String fileName = ImagePickerActivity.cameraFileName;
            // "output" is the key MediaStore.EXTRA_OUTPUT uses, and it tells the camera app to
            // write the full image to this Uri.
            intent.putExtra("output", activity.createCameraUri(fileName));
            // resolveActivity returns null when no installed app handles image capture. In that
            // case the intent is skipped, which avoids an ActivityNotFoundException.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(intent, ImagePickerActivity.PICK_CAMERA_IMAGE);
            }
        }
    }
}
