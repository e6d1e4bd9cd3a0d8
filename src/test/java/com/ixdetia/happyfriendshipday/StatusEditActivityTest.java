/*
 * Drives StatusEditActivity one toolbar option at a time: click the option, take the dialog or
 * sheet it opened from ShadowDialog.getLatestDialog, click inside it, then check the status view,
 * the background or the saved files. Every click is followed by draining the main looper so posted
 * work has run before any assertion. Background picks go through Glide, which is set up again for
 * each test with a global listener that appends every finished load's model, or its failure, to
 * loaded; load() waits for that list to grow and last() reads its newest entry.
 */
package com.ixdetia.happyfriendshipday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * The status editor's buttons, each from the click to what the status text or background shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusEditActivityTest {

    /** Models of the backgrounds Glide finished loading, in order. */
    private final List<Object> loaded = new ArrayList<>();
    private StatusEditActivity activity;

    @Before
    public void setUp() {
        // Glide is a process-wide singleton; tearing it down first lets each test install its own
        // instance whose listener writes to this test's list, so loads from an earlier test never
        // show up here.
        Glide.tearDown();
        Glide.init(RuntimeEnvironment.getApplication(), new GlideBuilder().addGlobalRequestListener(
                new RequestListener<Object>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean first) {
                        // A failure is stored too, so load() counts a finished attempt either way
                        // and rejects it by type instead of waiting until it times out.
                        loaded.add(e);
                        // Returning false leaves Glide's own handling of the request in place; the
                        // listener only observes.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target<Object> target,
                            DataSource source, boolean first) {
                        // The model is kept, not the decoded resource: for resource loads it is
                        // the Integer drawable id, which the tests map back to an entry name such
                        // as bg_3.
                        loaded.add(model);
                        return false;
                    }
                }));
        // The statusText extra is what the editor is expected to show on start.
        activity = Robolectric.buildActivity(StatusEditActivity.class,
                new Intent().putExtra("statusText", "Best friends")).setup().get();
        idle();
    }

    @Test
    public void editTextSavesOrCancels() {
        assertEquals("Best friends", activity.statusTextView.getText().toString());
        // Cancel is tried first with changed input to show that only save copies the field; the
        // dialog is then reopened, and it starts again from the current text.
        click(activity.findViewById(R.id.editTextOption));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.editInput);
        assertEquals("Best friends", input.getText().toString());
        input.setText("Forever");
        click(dialog.findViewById(R.id.cancelBtn));
        assertFalse(dialog.isShowing());
        assertEquals("Best friends", activity.statusTextView.getText().toString());

        click(activity.findViewById(R.id.editTextOption));
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editInput)).setText("Forever");
        click(dialog.findViewById(R.id.saveBtn));
        assertFalse(dialog.isShowing());
        assertEquals("Forever", activity.statusTextView.getText().toString());
        // Both the shown text and the activity's stored savedText must follow the save.
        assertEquals("Forever", activity.savedText.toString());
    }

    @Test
    public void fontSheetGivesSeventeenFonts() {
        // An identity set counts distinct Typeface objects, so 17 entries means no two of the 17
        // font ids gave the same one; the sheet is opened afresh for each pick.
        Set<Typeface> fonts = Collections.newSetFromMap(new IdentityHashMap<>());
        for (int n = 1; n <= 17; n++) {
            click(activity.findViewById(R.id.fontOption));
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertEquals("Choose Font", ((TextView) sheet.findViewById(R.id.titleText)).getText().toString());
            click(sheet.findViewById(id("font_" + n)));
            fonts.add(activity.statusTextView.getTypeface());
            // One mapping is checked exactly: font_5 must give the very object that
            // ResourcesCompat returns for rajdhani.
            if (n == 5) {
                assertSame(ResourcesCompat.getFont(activity, R.font.rajdhani), activity.statusTextView.getTypeface());
            }
        }
        assertEquals(17, fonts.size());
    }

    @Test
    public void fontStyleSheetSetsStyle() {
        // All four styles are clicked on one open sheet, and each pick replaces the last rather
        // than adding to it: bold then italic gives ITALIC, not BOLD_ITALIC.
        click(activity.findViewById(R.id.fontStyleOption));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Choose Font Style", ((TextView) sheet.findViewById(R.id.titleText)).getText().toString());
        click(sheet.findViewById(R.id.boldFt));
        assertEquals(Typeface.BOLD, activity.statusTextView.getTypeface().getStyle());
        click(sheet.findViewById(R.id.italicFt));
        assertEquals(Typeface.ITALIC, activity.statusTextView.getTypeface().getStyle());
        click(sheet.findViewById(R.id.boldItalicFt));
        assertEquals(Typeface.BOLD_ITALIC, activity.statusTextView.getTypeface().getStyle());
        click(sheet.findViewById(R.id.normalFt));
        assertEquals(Typeface.NORMAL, activity.statusTextView.getTypeface().getStyle());
    }

    @Test
    public void alignmentSheetSetsGravity() {
        click(activity.findViewById(R.id.alignOption));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Font Alignment", ((TextView) sheet.findViewById(R.id.titleText)).getText().toString());
        // Left and right keep vertical centring; centre uses Gravity.CENTER, which already
        // includes CENTER_VERTICAL.
        click(sheet.findViewById(R.id.leftAlign));
        assertEquals(android.view.Gravity.START | android.view.Gravity.CENTER_VERTICAL, activity.statusTextView.getGravity());
        click(sheet.findViewById(R.id.rightAlign));
        assertEquals(android.view.Gravity.END | android.view.Gravity.CENTER_VERTICAL, activity.statusTextView.getGravity());
        click(sheet.findViewById(R.id.centerAlign));
        assertEquals(android.view.Gravity.CENTER, activity.statusTextView.getGravity());
    }

    @Test
    public void seekBarSetsTextSize() {
        click(activity.findViewById(R.id.textSizeOption));
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar)).setProgress(40);
        // Progress 40 is expected to mean 40 sp; getTextSize reports pixels, so the expected value
        // goes through the same display metrics.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, activity.getResources().getDisplayMetrics());
        assertEquals(px, activity.statusTextView.getTextSize(), 0.01f);
    }

    @Test
    public void pictureShowsOverlayAndColoursHideIt() {
        // bg_7 is not in the list, so only these nine picture ids are expected to exist and load;
        // loaded must end this loop with nine entries.
        String[] pictures = {"bg_1", "bg_2", "bg_3", "bg_4", "bg_5", "bg_6", "bg_8", "bg_9", "bg_10"};
        for (String picture : pictures) {
            click(activity.findViewById(R.id.bgImageOption));
            Dialog choice = ShadowDialog.getLatestDialog();
            // The first dialog's right button must close it and open the picture chooser.
            click(choice.findViewById(R.id.dialogRightButton));
            assertFalse(choice.isShowing());
            Dialog chooser = ShadowDialog.getLatestDialog();
            load(chooser.findViewById(id(picture)));
            assertFalse(chooser.isShowing());
            // Mapping the loaded Integer id back to its entry name ties the clicked cell to the
            // drawable Glide actually loaded.
            assertEquals(picture, activity.getResources().getResourceEntryName((Integer) last()));
            assertEquals(View.VISIBLE, activity.overlayView.getVisibility());
        }
        // Closing the chooser without a pick must start no load, so the count stays at nine, one
        // per picture above.
        click(activity.findViewById(R.id.bgImageOption));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogRightButton));
        Dialog chooser = ShadowDialog.getLatestDialog();
        click(chooser.findViewById(R.id.closeButton));
        assertFalse(chooser.isShowing());
        assertEquals(pictures.length, loaded.size());

        click(activity.findViewById(R.id.bgColorOption));
        // A gradient chosen after a picture must hide the overlay again.
        load(ShadowDialog.getLatestDialog().findViewById(R.id.gradient_3));
        assertEquals(R.drawable.gradient_3, last());
        assertEquals(View.GONE, activity.overlayView.getVisibility());
    }

    @Test
    public void swatchNGivesColourNAndGradientN() {
        // n from 1 to 50 clicks solid_n and expects colour resource color_n as a ColorDrawable; n
        // from 51 to 70 clicks gradient_(n - 50), so n = 53 must load gradient_3. Solids go
        // through load() as well, so each must also finish one Glide load.
        for (int n = 1; n <= 70; n++) {
            click(activity.findViewById(R.id.bgColorOption));
            Dialog sheet = ShadowDialog.getLatestDialog();
            load(sheet.findViewById(id(n <= 50 ? "solid_" + n : "gradient_" + (n - 50))));
            assertFalse(sheet.isShowing());
            if (n <= 50) {
                int colour = activity.getColor(activity.getResources().getIdentifier("color_" + n, "color",
                        activity.getPackageName()));
                assertEquals("solid_" + n, colour, ((ColorDrawable) activity.backgroundImage.getDrawable()).getColor());
            } else {
                assertEquals("gradient_" + (n - 50), activity.getResources().getResourceEntryName((Integer) last()));
            }
        }
    }

    @Test
    public void saveWritesPng() {
        // One save must leave exactly one non-empty png in the app-name folder under the public
        // Pictures folder.
        click(activity.findViewById(R.id.saveOption));
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getString(R.string.app_name));
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".png"));
        assertTrue(files[0].length() > 0);
    }

    @Test
    public void exitDialogStaysOrGoesToDashboard() {
        // The exit dialog's right button must close it, keep the editor open and start nothing;
        // back then reopens it, and its left Exit button must open DashboardActivity and finish
        // the editor.
        click(activity.findViewById(R.id.imgBack));
        Dialog exit = ShadowDialog.getLatestDialog();
        click(exit.findViewById(R.id.dialogRightButton));
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        assertEquals("Exit", ((TextView) exit.findViewById(R.id.dialogLeftButton)).getText().toString());
        click(exit.findViewById(R.id.dialogLeftButton));
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(exit.isShowing());
    }

    /**
     * Looks up numbered view ids such as font_7 or solid_12 by name at run time; getIdentifier
     * returns 0 for an unknown name, and the assertion turns that into a failure that names it.
     */
    private int id(String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        assertNotEquals(name, 0, id);
        return id;
    }

    /**
     * Throws IndexOutOfBoundsException while nothing has loaded, so it is read only after load()
     * has seen a new entry.
     */
    private Object last() {
        return loaded.get(loaded.size() - 1);
    }

    /**
     * Draining the looper after every click lets dialog shows, dismissals and handlers the click
     * posted run before the next step.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and runs the main looper until Glide has finished the background load the click starts. */
    private void load(View view) {
        int before = loaded.size();
        click(view);
        // Glide decodes on its own threads, so the looper is drained over and over until the
        // listener adds an entry, for up to 20 seconds of real time; yielding gives those threads
        // a turn between passes.
        long end = System.currentTimeMillis() + 20000;
        while (loaded.size() == before && System.currentTimeMillis() < end) {
            idle();
            Thread.yield();
        }
        // Exactly one new entry is required: none means the wait timed out, and two would mean the
        // click started an extra load.
        assertEquals(before + 1, loaded.size());
        // A GlideException entry means the load failed; its text becomes the failure message.
        assertFalse(String.valueOf(last()), last() instanceof GlideException);
    }
}
