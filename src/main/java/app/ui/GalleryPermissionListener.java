/*
 * Receives the Dexter result for the picker's permission request. Only when every requested
 * permission is granted does it open the system gallery to pick one image.
 */
package app.ui;

import android.content.Intent;
import android.provider.MediaStore;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ixdetia.happyfriendshipday.ImagePickerActivity;

import java.util.List;

/**
 * Once every permission is granted, lets the user pick a picture from the gallery; the answer
 * comes back to the picker under request code 1.
 */
public final class GalleryPermissionListener implements MultiplePermissionsListener {
    public final ImagePickerActivity activity;

    public GalleryPermissionListener(ImagePickerActivity imagePickerActivity) {
        this.activity = imagePickerActivity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing the token asks the system again without showing a rationale of its own.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // If any permission is denied, nothing happens: no message is shown and the activity gets
        // no callback.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Because the picker starts the activity, the chosen image arrives in the picker's
            // onActivityResult under PICK_GALLERY_IMAGE.
            activity.startActivityForResult(intent, ImagePickerActivity.PICK_GALLERY_IMAGE);
        }
    }
}
