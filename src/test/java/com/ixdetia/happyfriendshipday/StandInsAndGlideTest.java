/*
 * Checks that the application object is MyApplication, that each list screen's adapter holds
 * exactly its numbered string resources with no extra rows, that a gallery picture chosen in the
 * editor comes back through the crop as the editor's background, and that a colour swatch reaches
 * the background through the app's GlideRequestManager. Activities are built with Robolectric and
 * results are passed between them by hand, taking each started intent from a shadow and answering
 * it. The gallery test serves its picture through the app's FileProvider with a stream registered
 * on the shadow content resolver.
 */
package com.ixdetia.happyfriendshipday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdetia.happyfriendshipday.wishes.AniversaryActivity;
import com.ixdetia.happyfriendshipday.wishes.LongDistanceActivity;
import com.ixdetia.happyfriendshipday.wishes.MessageActivity;
import com.ixdetia.happyfriendshipday.wishes.QuotesActivity;
import com.ixdetia.happyfriendshipday.wishes.WishesActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.ui.GlideRequestManager;

/**
 * MyApplication, the list screens with the ads stand-in, the editor's background crop through the
 * uCrop stand-in, and an image load through the app's Glide classes.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInsAndGlideTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsShowEveryTextWithNoAdRows() {
        assertTrue(app instanceof MyApplication);
        // Each count is the number of strings prefix_1 to prefix_count; an extra row of any kind
        // would make the adapter's item count differ.
        check(WishesActivity.class, "wishes", 76);
        check(QuotesActivity.class, "quotes", 86);
        check(MessageActivity.class, "msg", 61);
        check(AniversaryActivity.class, "anniversary", 23);
        check(LongDistanceActivity.class, "long_distance", 13);
    }

    private void check(Class<? extends Activity> screen, String prefix, int count) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Unchecked cast so rows can be created and bound through the adapter without knowing its
        // holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        assertEquals(prefix, count, adapter.getItemCount());
        for (int i = 0; i < count; i++) {
            // A holder is created for each position's own view type and bound there, so a row
            // without itemStatusText fails the lookup.
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(row, i);
            // Resource names count from 1 while positions count from 0, so position 0 shows
            // prefix_1; a missing name gives id 0 and getString then throws.
            int id = activity.getResources().getIdentifier(prefix + "_" + (i + 1), "string", activity.getPackageName());
            assertEquals(activity.getString(id), ((TextView) row.itemView.findViewById(R.id.itemStatusText)).getText().toString());
        }
    }

    @Test
    public void galleryPictureComesBackCropped() throws Exception {
        File dir = new File(app.getExternalCacheDir(), "camera");
        dir.mkdirs();
        File picture = new File(dir, "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 1600x1000 source; its crop must end as a 720x720 background.
            Bitmap.createBitmap(1600, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri source = FileProvider.getUriForFile(app, app.getPackageName() + ".provider", picture);
        // The provider answers the name query; its file descriptors need java.io opened on the host JDK.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(source, () -> newInput(picture));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        StatusEditActivity editor = Robolectric.buildActivity(StatusEditActivity.class,
                new Intent(app, StatusEditActivity.class).putExtra("statusText", "Friends")).setup().get();
        editor.findViewById(R.id.bgImageOption).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogLeftButton).performClick();
        idle();
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 in the source list is the gallery.
        sources.getListView().performItemClick(null, 1, 1);
        Intent pickerIntent = shadowOf(editor).getNextStartedActivityForResult().intent;

        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup().get();
        idle();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(source));
        Intent cropIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), cropIntent.getComponent().getClassName());

        // Only created; the result UCropActivity set by then is handed to the picker.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).create().get();
        shadowOf(picker).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // The editor takes the picker's result (request 100) as its background, under the overlay.
        shadowOf(editor).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The editor shows the picker's result as a BitmapDrawable.
        Bitmap shown = ((BitmapDrawable) editor.backgroundImage.getDrawable()).getBitmap();
        // The picker asks uCrop for a square crop, scaled into the editor's 720x1280 limit.
        assertEquals(720, shown.getWidth());
        assertEquals(720, shown.getHeight());
        // The overlay must be visible once a picture is the background.
        assertEquals(View.VISIBLE, editor.overlayView.getVisibility());
    }

    @Test
    public void backgroundSwatchLoadsThroughGlideRequestManager() {
        StatusEditActivity editor = Robolectric.buildActivity(StatusEditActivity.class,
                new Intent(app, StatusEditActivity.class).putExtra("statusText", "Friends")).setup().get();
        // Glide.with must return the app's GlideRequestManager, so the load below goes through the
        // app's Glide classes.
        assertTrue(Glide.with(editor) instanceof GlideRequestManager);
        editor.findViewById(R.id.bgColorOption).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.solid_14).performClick();
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        ImageView background = editor.backgroundImage;
        // Glide finishes the load off the main thread and posts the result back; each round waits
        // up to 50 ms for a message and then runs it, for at most 100 rounds, about 5 s.
        for (int i = 0; i < 100 && background.getDrawable() == null; i++) {
            looper.poll(50);
            looper.idle();
        }
        Drawable shown = background.getDrawable();
        // The message shows what drawable, if any, arrived in place of a ColorDrawable.
        assertTrue(String.valueOf(shown), shown instanceof ColorDrawable);
        assertEquals(ContextCompat.getColor(editor, R.color.color_14), ((ColorDrawable) shown).getColor());
    }

    /**
     * FileNotFoundException is an IOException; it becomes an AssertionError because the registered
     * supplier cannot throw a checked exception.
     */
    private static InputStream newInput(File file) {
        try {
            return new FileInputStream(file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs all work already due on the main looper without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
