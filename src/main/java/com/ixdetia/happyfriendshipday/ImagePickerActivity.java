/*
 * Gets one image from the camera or the gallery, lets the user crop it in uCrop, and returns the
 * cropped file's Uri to the caller. onCreate reads crop options from intent extras and asks Dexter
 * for camera and storage permissions; Dexter reports the outcome to a camera or gallery listener.
 * Pick and crop results all come back through onActivityResult. An OK pick goes into startCrop,
 * and an OK crop is returned in the "path" result extra. Every other outcome goes through
 * cancelAndFinish, which returns RESULT_CANCELED.
 */
package com.ixdetia.happyfriendshipday;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.karumi.dexter.Dexter;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

import app.toast.ToastFactory;

import app.ui.CameraPermissionListener;
import app.ui.GalleryPermissionListener;

@SuppressWarnings("ALL")
public class ImagePickerActivity extends AppCompatActivity {

    /**
     * Both flags default to false, so the ratio and size limits below reach uCrop only when the
     * caller sets the matching boolean extras.
     */
    public boolean lockAspectRatio = false,
            setBitmapMaxWidthHeight = false;

    /**
     * Defaults used when the intent lacks the matching extra: a 1:1 ratio, a 1080 by 1080 pixel
     * cap and compression quality 80.
     */
    public int ASPECT_RATIO_X = 1,
            ASPECT_RATIO_Y = 1,
            bitmapMaxWidth = 1080,
            bitmapMaxHeight = 1080,
            IMAGE_COMPRESSION = 80;

    public static final int PICK_CAMERA_IMAGE = 0;
    public static final int PICK_GALLERY_IMAGE = 1;
    private static final int REQUEST_CROP = 69;
    /**
     * Static and public, so code outside this class can record the camera file name. The
     * PICK_CAMERA_IMAGE case rebuilds the Uri from it, so it must be set before that result
     * arrives.
     */
    public static String cameraFileName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        ConstraintLayout layout = findViewById(R.id.constraintLayout);
        Intent intent = getIntent();
        if (intent == null) {
            ToastFactory.make(this, getString(R.string.toast_image_intent_null), 5, true).show();
            return;
        }
        ASPECT_RATIO_X = intent.getIntExtra("aspect_ratio_x", ASPECT_RATIO_X);
        ASPECT_RATIO_Y = intent.getIntExtra("aspect_ratio_Y", ASPECT_RATIO_Y);
        IMAGE_COMPRESSION = intent.getIntExtra("compression_quality", IMAGE_COMPRESSION);
        lockAspectRatio = intent.getBooleanExtra("lock_aspect_ratio", false);
        setBitmapMaxWidthHeight = intent.getBooleanExtra("set_bitmap_max_width_height", false);
        bitmapMaxWidth = intent.getIntExtra("max_width", bitmapMaxWidth);
        bitmapMaxHeight = intent.getIntExtra("max_height", bitmapMaxHeight);
        // A missing extra gives -1. Only 0 picks the camera listener; every other value, -1
        // included, uses the gallery listener, and both branches request the same two permissions.
        int chooseMode = intent.getIntExtra("image_picker_option", -1);
        if (chooseMode == 0) {
            Dexter.withContext(this)
                    .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new CameraPermissionListener(this))
                    .check();
        } else {
            Dexter.withContext(this)
                    .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new GalleryPermissionListener(this))
                    .check();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICK_GALLERY_IMAGE:
                if (resultCode == RESULT_OK) {
                    // A successful gallery result carries the picked content Uri as its data, and
                    // it goes straight to cropping.
                    Uri imageUri = data.getData();
                    startCrop(imageUri);
                } else {
                    cancelAndFinish();
                }
                break;
            case PICK_CAMERA_IMAGE:
                if (resultCode == RESULT_OK) {
                    // The Uri is rebuilt from cameraFileName rather than read from data, so it
                    // points at the file createCameraUri names in the camera cache folder.
                    Uri imageUri = createCameraUri(cameraFileName);
                    startCrop(imageUri);
                } else {
                    cancelAndFinish();
                }
                break;
            case REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    // An OK crop without data can't supply the output Uri, so it is treated as a
                    // cancel.
                    if (data == null) {
                        cancelAndFinish();
                        return;
                    }
                    // Read under the same key startCrop used for the destination, so this is the
                    // cropped file in the cache; it is returned as a Parcelable Uri under "path".
                    final Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    Intent intent = new Intent();
                    intent.putExtra("path", resultUri);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    cancelAndFinish();
                }
                break;
            case 96:
                Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
                Log.e("ImagePickerActivity", "Crop error: " + cropError);
                cancelAndFinish();
                break;
            // Any other request code also ends the picker as cancelled.
            default:
                cancelAndFinish();
        }
    }

    public final void startCrop(Uri source) {
        // getName drops any directory part of the display name. A source shown as "IMG_01.jpg" is
        // cropped to <cache>/IMG_01.jpg, and a later crop of a source with the same name replaces
        // it.
        String outputName = new File(queryName(getContentResolver(), source)).getName();
        Uri destination = Uri.fromFile(new File(getCacheDir(), outputName));
        Bundle bundle = new Bundle();
        bundle.putInt("com.yalantis.ucrop.CompressionQuality", IMAGE_COMPRESSION);
        bundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
        bundle.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this, R.color.colorPrimary));
        bundle.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(this, R.color.colorPrimary));
        bundle.putInt("com.yalantis.ucrop.UcropColorWidgetActive", ContextCompat.getColor(this, R.color.colorPrimary));

        if (lockAspectRatio) {
            bundle.putFloat("com.yalantis.ucrop.AspectRatioX", ASPECT_RATIO_X);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioY", ASPECT_RATIO_Y);
        }

        if (setBitmapMaxWidthHeight) {
            bundle.putInt("com.yalantis.ucrop.MaxSizeX", bitmapMaxWidth);
            bundle.putInt("com.yalantis.ucrop.MaxSizeY", bitmapMaxHeight);
        }

        // The square ratio below replaces any ratio set in the options above
        Intent intent = new Intent();
        Bundle cropBundle = new Bundle();
        // Input and output Uris go under uCrop's own keys; the output key is read back in the
        // REQUEST_CROP case.
        cropBundle.putParcelable("com.yalantis.ucrop.InputUri", source);
        cropBundle.putParcelable("com.yalantis.ucrop.OutputUri", destination);
        cropBundle.putAll(bundle);
        cropBundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0F);
        cropBundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0F);
        intent.setClass(this, UCropActivity.class);
        intent.putExtras(cropBundle);
        // Request code 69 routes the crop result to the REQUEST_CROP case of onActivityResult.
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Expects the provider to return a cursor whose first row has a DISPLAY_NAME column; the
     * cursor is closed before the name is returned.
     */
    private String queryName(ContentResolver resolver, Uri uri) {
        Cursor returnCursor =
                resolver.query(uri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        returnCursor.moveToFirst();
        String name = returnCursor.getString(nameIndex);
        returnCursor.close();
        return name;
    }

    /**
     * Sets RESULT_CANCELED with an empty intent and finishes, so the caller sees a cancel with no
     * "path" extra.
     */
    public final void cancelAndFinish() {
        final Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Creates the camera subfolder of the external cache when needed. The authority is the package
     * name plus ".provider"; it must match a FileProvider declared for this package whose paths
     * cover this folder.
     */
    public final Uri createCameraUri(String fileName) {
        File dirCache = new File(getExternalCacheDir(), "camera");
        if (!dirCache.exists()) {
            dirCache.mkdirs();
        }
        File imageFile = new File(dirCache, fileName);
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
    }

    public interface PickerResultListener {
    }

}
