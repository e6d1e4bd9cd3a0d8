/*
 * Drives the image picker as the editor's background image button reaches it: editor() opens
 * StatusEditActivity and confirms the image option, picker() chooses camera or gallery in the
 * source list and builds ImagePickerActivity from the intent the editor started for result, and
 * crop() runs UCropActivity on the picker's request and feeds its answer back. Robolectric starts
 * no activity on its own, so each step takes the next started intent from a shadow and builds or
 * answers it by hand. The editorRequest field carries the editor's request out of picker(), so a
 * test can later deliver the picker's result to the editor. Pictures are served as FileProvider
 * Uris whose streams are registered on the shadow content resolver.
 */
package com.ixdetia.happyfriendshipday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.karumi.dexter.DexterActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

/** The editor's Gallery button: permissions through Dexter, camera or gallery, the crop and its answer. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {
    /**
     * Granting both before editor() lets the permission check pass without asking; the permanently
     * denied test grants neither, so Dexter has to ask.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by picker(); the cancel test reads it to answer the editor and to build a second picker
     * from the same intent.
     */
    private IntentForResult editorRequest;

    /**
     * Runs both before and after each test, so the static cache is empty on entry and left empty
     * for the next class.
     */
    @Before
    @After
    public void freshFileProviderRoots() throws ReflectiveOperationException {
        clearFileProviderRoots();
    }

    /**
     * FileProvider caches each authority's roots in a static map that outlives Robolectric's
     * per-test external directories; tests that reach the provider start and leave it empty.
     */
    public static void clearFileProviderRoots() throws ReflectiveOperationException {
        // getDeclaredField throws NoSuchFieldException when FileProvider has no "sCache" field,
        // which fails setup of every test here rather than leaving stale roots.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * With both permissions granted, confirming the dialog leads to the camera/gallery list;
     * without them the editor starts DexterActivity, which the denied test reads next. Idling runs
     * whatever that step posted.
     */
    private StatusEditActivity editor() {
        StatusEditActivity editor = Robolectric.buildActivity(StatusEditActivity.class).setup().get();
        editor.findViewById(R.id.bgImageOption).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogLeftButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** Picks camera (0) or gallery (1) in the editor's source dialog; returns the picker it starts. */
    private ImagePickerActivity picker(StatusEditActivity editor, int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        // The editor must start the picker for result with request 100 and a Y aspect of 16; the
        // same intent is reused later for a second picker.
        editorRequest = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(100, editorRequest.requestCode);
        assertEquals(16, editorRequest.intent.getIntExtra("aspect_ratio_Y", 0));
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, editorRequest.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /** A picture as the gallery or camera app offers it, readable through the content resolver. */
    private Uri picture(String name, int width, int height) throws IOException {
        // Written under the external cache's "camera" folder; the camera test names the file
        // cameraFileName so its Uri matches the one the picker gave the camera.
        File file = new File(new File(app.getExternalCacheDir(), "camera"), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The Uri comes from the app's own provider authority, so it equals a Uri the picker
        // builds for the same file.
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".provider", file);
        // Reads of this Uri then open the file directly from the host file system.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, supplier(() -> new FileInputStream(file)));
        return uri;
    }

    /** The host's content streams: Robolectric cannot close a provider's file descriptors on Java 17. */
    private static <T> Supplier<T> supplier(Callable<T> open) {
        return () -> {
            try {
                return open.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
    }

    /** Runs the crop the picker asks for and hands its answer back; returns the picker's result. */
    private Intent crop(ImagePickerActivity picker) {
        // The picker must start the crop for result with request 69; the crop's output Uri is a
        // file Uri whose path is where the cropped image goes.
        IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(69, request.requestCode);
        File output = new File(((Uri) request.intent.getParcelableExtra("com.yalantis.ucrop.OutputUri")).getPath());
        // Writes to the output Uri go straight to that file, so the cropped image exists for
        // assertCropped to decode.
        shadowOf(app.getContentResolver()).registerOutputStreamSupplier(Uri.fromFile(output), supplier(() -> new FileOutputStream(output)));
        // Building UCropActivity through setup runs the crop, and whatever result it set is passed
        // to the picker as if the crop had finished.
        Activity crop = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        shadowOf(picker).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // After answering its caller the picker must finish; its result intent is then what the
        // editor would receive.
        assertTrue(picker.isFinishing());
        return shadowOf(picker).getResultIntent();
    }

    /** The picker answers OK with the cropped picture: the red source cut square and held to 720 wide. */
    private static void assertCropped(ImagePickerActivity picker, Intent result, int sourceHeight) {
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Bitmap cropped = BitmapFactory.decodeFile(((Uri) result.getParcelableExtra("path")).getPath());
        assertEquals(cropped.getWidth(), cropped.getHeight());
        assertTrue(cropped.getWidth() <= 720 && cropped.getHeight() < sourceHeight);
        assertTrue(Color.red(cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2)) > 200);
    }

    @Test
    public void cameraPictureIsCroppedAndReturned() throws IOException {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Registers an activity for IMAGE_CAPTURE so the package manager resolves the capture
        // intent the picker builds.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.media.action.IMAGE_CAPTURE"), camera);
        ImagePickerActivity picker = picker(editor(), 0);
        IntentForResult capture = shadowOf(picker).getNextStartedActivityForResult();
        // Camera capture is started with request 0, unlike the gallery pick.
        assertEquals(0, capture.requestCode);
        // The camera app writes its photo where the "output" Uri points.
        Uri output = capture.intent.getParcelableExtra("output");
        assertEquals(picture(ImagePickerActivity.cameraFileName, 1600, 900), output);
        // The camera answers OK with no data intent; the picker goes by the file at the output Uri
        // it chose.
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertCropped(picker, crop(picker), 900);
    }

    @Test
    public void cancelAtAnyStepReturnsCanceledAndKeepsBackground() throws IOException {
        shadowOf(app).grantPermissions(PERMISSIONS);
        StatusEditActivity editor = editor();
        // Kept to check with assertSame that a cancel leaves the very same background drawable in
        // place.
        Drawable before = editor.backgroundImage.getDrawable();
        ImagePickerActivity picker = picker(editor, 1);
        IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Cancelling the gallery makes the picker itself answer RESULT_CANCELED, which the editor
        // then receives without changing its background.
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        shadowOf(editor).receiveResult(editorRequest.intent, Activity.RESULT_CANCELED, shadowOf(picker).getResultIntent());
        assertSame(before, editor.backgroundImage.getDrawable());

        // Back in the crop screen: the crop answers RESULT_CANCELED.
        ImagePickerActivity second = Robolectric.buildActivity(ImagePickerActivity.class, editorRequest.intent).setup().get();
        IntentForResult secondPick = shadowOf(second).getNextStartedActivityForResult();
        // A 90x160 picture is picked so the picker moves on to the crop, which then cancels.
        shadowOf(second).receiveResult(secondPick.intent, Activity.RESULT_OK, new Intent().setData(picture("a.jpg", 90, 160)));
        IntentForResult crop = shadowOf(second).getNextStartedActivityForResult();
        shadowOf(second).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second).getResultCode());
    }

    @Test
    public void permanentlyDeniedPermissionShowsSettingsDialog() {
        StatusEditActivity editor = editor();
        // Without the permissions, editor() starts DexterActivity, which makes the actual
        // permission request.
        Intent dexter = shadowOf(editor).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        DexterActivity asking = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        String[] asked = shadowOf(asking).getLastRequestedPermission().requestedPermissions;
        shadowOf(asking).getNextStartedActivity();
        // Both requested permissions come back denied (-1 each).
        asking.onRequestPermissionsResult(42, asked, new int[]{-1, -1});
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        // The dialog's positive button must open this app's details page in system settings,
        // started from the editor.
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(editor).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, open.getAction());
        assertEquals("package:" + app.getPackageName(), open.getDataString());
    }

    @Test
    public void startWithoutIntentToasts() {
        // The intent is cleared before create, so the picker starts with none and only shows the
        // toast.
        ActivityController<ImagePickerActivity> controller = Robolectric.buildActivity(ImagePickerActivity.class);
        controller.get().setIntent(null);
        controller.create();
        assertEquals(app.getString(R.string.toast_image_intent_null), ShadowToast.getTextOfLatestToast());
    }
}
