/*
 * Runs FullViewStatusActivity under Robolectric with one fixed status text and checks what each
 * control does: the timed tap hint, the background that changes on a tap, the two edit controls
 * that open StatusEditActivity, copy to clipboard, the share sheet's text and image sends, and
 * saving to the public Pictures folder. Every test goes through launch, which builds the activity
 * through setup and drains the main looper, so posted work such as the hint dialog has run before
 * any assertion. setUp and tearDown empty FileProvider's static root cache around each test. setUp
 * also points the public directories at the external storage root, so the file a save or image
 * share writes lands where savedDir looks.
 */
package com.ixdetia.happyfriendshipday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

/** Drives the full status view: its text, tap hint, background tap, edit, copy, share sheet and save. */
@RunWith(RobolectricTestRunner.class)
public class FullViewStatusActivityTest {
    /**
     * Passed as the "statusText" extra and then compared against the label, the clipboard, the
     * share text and the editor's extra, so every check measures the same value.
     */
    private static final String TEXT = "A friend is a second self.";
    /**
     * Granted before launch in the share and save tests; the save test later denies it to reach
     * the activity's permission request.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws ReflectiveOperationException {
        ImagePickerActivityTest.clearFileProviderRoots();
        // ShadowMediaPlayer needs media info for each data source; this provider answers every
        // source with a 100 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // As on a device, the public folders sit under the external storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        ImagePickerActivityTest.clearFileProviderRoots();
    }

    /**
     * The status text goes in as the "statusText" extra; any extra work the activity posts during
     * setup has run by the time the activity is returned.
     */
    private FullViewStatusActivity launch() {
        Intent intent = new Intent(app, FullViewStatusActivity.class).putExtra("statusText", TEXT);
        FullViewStatusActivity activity = Robolectric.buildActivity(FullViewStatusActivity.class, intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so two calls
     * in a row check each click's own launch rather than the first one twice.
     */
    private static void assertOpensEditor(FullViewStatusActivity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatusEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TEXT, next.getStringExtra("statusText"));
    }

    @Test
    public void showsTextAndHintAndTapGivesNewBackground() {
        FullViewStatusActivity activity = launch();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        ArrayList<View> found = new ArrayList<>();
        hint.getWindow().getDecorView().findViewsWithText(found, app.getString(R.string.label_tap_hint),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        // Moves the main looper's clock 2 s ahead; by then the hint must have dismissed itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(!hint.isShowing());
        assertEquals(TEXT, ((TextView) activity.findViewById(R.id.statusText)).getText().toString());
        Drawable before = activity.findViewById(R.id.statusImg).getBackground();
        assertNotNull(before);
        // Tapping the status area must swap the background of statusImg, not of the tapped view.
        activity.findViewById(R.id.statusView).performClick();
        // Each pick inflates a fresh drawable, so a tap that does nothing keeps the same object.
        assertNotSame(before, activity.findViewById(R.id.statusImg).getBackground());
    }

    @Test
    public void editCardAndEditIconOpenEditorWithText() {
        FullViewStatusActivity activity = launch();
        assertOpensEditor(activity, R.id.statusEdit);
        assertOpensEditor(activity, R.id.statusEditImg);
    }

    @Test
    public void copyPutsTextOnClipboard() {
        FullViewStatusActivity activity = launch();
        activity.findViewById(R.id.statusCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(TEXT, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSheetSharesTextAndImageToWhatsApp() {
        shadowOf(app).grantPermissions(STORAGE);
        FullViewStatusActivity activity = launch();

        // The share button opens the bottom sheet; its text row sends a plain-text ACTION_SEND
        // that begins with the status and then closes the sheet.
        activity.findViewById(R.id.statusShare).performClick();
        assertTrue(activity.bottomSheet.isShowing());
        activity.bottomSheet.findViewById(R.id.shareStatusLayout).performClick();
        Intent text = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("text/plain", text.getType());
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).startsWith(TEXT));
        assertTrue(!activity.bottomSheet.isShowing());

        // The sheet closed itself after the text share, so it is opened again before the image row
        // is tapped.
        activity.findViewById(R.id.statusShare).performClick();
        activity.bottomSheet.findViewById(R.id.imageShareLayout).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, image.getAction());
        assertEquals("com.whatsapp", image.getPackage());
        // Sharing the image first writes the status view as a file into the same Pictures folder
        // the save button uses; the test takes it as the only file there.
        File file = savedDir(activity).listFiles()[0];
        // The image goes as the provider's content Uri that the receiver may read, not as a bare path.
        assertEquals(FileProvider.getUriForFile(app, app.getPackageName() + ".provider", file),
                image.getParcelableExtra(Intent.EXTRA_STREAM));
        // Without this read grant the receiving app could not open the content Uri.
        assertTrue((image.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertImageOfStatusView(activity, file);
        assertTrue(!activity.bottomSheet.isShowing());
    }

    @Test
    public void saveWritesImageWithPermissionAndAsksWithout() {
        shadowOf(app).grantPermissions(STORAGE);
        FullViewStatusActivity activity = launch();
        // With storage granted before launch, the activity made no permission request at start.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        File dir = savedDir(activity);

        activity.findViewById(R.id.saveStatusLayout).performClick();
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertImageOfStatusView(activity, saved[0]);

        // Once storage is denied, a save asks for the permission with request code 101 instead of
        // writing, so the folder still holds just the first file.
        shadowOf(app).denyPermissions(STORAGE);
        activity.findViewById(R.id.saveStatusLayout).performClick();
        assertEquals(1, dir.listFiles().length);
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED; a denied answer to request 101 must end in the
        // denial toast.
        activity.onRequestPermissionsResult(101, new String[]{STORAGE}, new int[]{-1});
        assertEquals("Storage Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Pictures/<app_name> under the public directory set in setUp, where both save and image share
     * write.
     */
    private static File savedDir(FullViewStatusActivity activity) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getString(R.string.app_name));
    }

    /**
     * inJustDecodeBounds makes decodeFile read only the header and fill outWidth and outHeight
     * without decoding pixels; equal sizes show the file is statusLayout drawn at its laid-out
     * size and not scaled.
     */
    private static void assertImageOfStatusView(FullViewStatusActivity activity, File file) {
        assertTrue(file.length() > 0);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        assertEquals(activity.statusLayout.getWidth(), bounds.outWidth);
        assertEquals(activity.statusLayout.getHeight(), bounds.outHeight);
    }
}
