/*
 * Starts FullImageActivity with 50 numbered image URLs at position 7, then drives its ViewPager
 * and each page's save and share buttons. Media player shadows report 100 ms of media and record
 * every created player in played, so page-change sounds can be counted and followed until release.
 * Pictures cannot be fetched here, so pictured() puts a bitmap into the page on screen, while
 * currentPage() alone leaves its image empty; granting storage or not chooses between writing,
 * failing and requesting. FileProvider roots are cleared before and after each test through
 * ImagePickerActivityTest.clearFileProviderRoots.
 */
package com.ixdetia.happyfriendshipday.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.ixdetia.happyfriendshipday.ImagePickerActivityTest;
import com.ixdetia.happyfriendshipday.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The image pager: start position, paging with the click sound, back, and each page's save and share.
 */
@RunWith(RobolectricTestRunner.class)
public class FullImageActivityTest {

    /**
     * Filled by the create listener set in setUp, one shadow for each MediaPlayer the activity
     * makes.
     */
    private final List<ShadowMediaPlayer> played = new ArrayList<>();
    private FullImageActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() throws ReflectiveOperationException {
        ImagePickerActivityTest.clearFileProviderRoots();
        // Every data source reports 100 ms of media and no preparation delay, so players can start
        // and complete on the simulated clock.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
        // As on a device, the public folders sit under the external storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        launch();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        ImagePickerActivityTest.clearFileProviderRoots();
    }

    /**
     * Also called partway through a test to start a fresh activity; pager is reassigned along with
     * it.
     */
    private void launch() {
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 1; i <= 50; i++) {
            urls.add("https://cdn.example/friendship/" + i + ".jpg");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullImageActivity.class)
                .putExtra("list", urls).putExtra("pos", 7);
        activity = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
        // Draining the looper lets the adapter and first pages be set up before tests look at
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        pager = activity.findViewById(R.id.viewPager);
    }

    @Test
    public void opensOnTappedPositionAndPagingCountsAndPlays() {
        assertEquals(50, pager.getAdapter().getCount());
        assertEquals(7, pager.getCurrentItem());
        assertEquals(0, activity.clickCount);
        // Five changes: the fifth tries the interstitial, which the stand-in never has ready.
        for (int i = 8; i <= 12; i++) {
            pager.setCurrentItem(i);
        }
        // Counts are checked after a single drain, so each setCurrentItem must count and create
        // its player either at once or through posted work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, pager.getCurrentItem());
        // Page changes are counted one for one: the five changes from 7 to 12 give 5, and each
        // creates one player.
        assertEquals(5, activity.clickCount);
        assertEquals(5, played.size());
        // Each click sound's player is released once it has played its 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (ShadowMediaPlayer player : played) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
        // The fifth change's interstitial attempt must leave the activity running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backArrowFinishes() {
        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWritesShownPictureToFile() {
        grantStorage();
        // The bitmap set in pictured() is what gets saved; one non-empty .jpg and the success
        // toast are expected.
        View page = pictured();
        page.findViewById(R.id.pagerSaveBtn).performClick();

        File[] saved = savedDir().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSavesPictureAndSendsItToWhatsApp() {
        grantStorage();
        pictured().findViewById(R.id.pagerShareBtn).performClick();

        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The send Intent is aimed at one package by name instead of going through a chooser.
        assertEquals("com.whatsapp", send.getPackage());
        File[] saved = savedDir().listFiles();
        assertTrue(saved.length == 1 && saved[0].length() > 0);
        // The picture goes as the provider's content Uri that the receiver may read, not as a bare path.
        assertEquals(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", saved[0]),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The read grant lets the receiving app open the content Uri from this app's provider.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The share text must end with an id= query naming this app's own package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));
    }

    @Test
    public void withoutPictureSaveAndShareFail() {
        // Permission is granted but no bitmap is set, so both buttons must fail with the same
        // toast and start nothing; reset clears the save's toast so the second check reads the
        // share's own.
        grantStorage();
        currentPage().findViewById(R.id.pagerSaveBtn).performClick();
        assertEquals("Oops! Image could not be saved, Please try!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        currentPage().findViewById(R.id.pagerShareBtn).performClick();
        assertEquals("Oops! Image could not be saved, Please try!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutPermissionSaveAndShareRequestStorage() {
        // Without the grant, each button must ask for storage instead of saving; relaunching
        // between the two means the share's request is read from a new activity and is not left
        // over from the save.
        pictured().findViewById(R.id.pagerSaveBtn).performClick();
        assertStorageRequested();
        launch();
        pictured().findViewById(R.id.pagerShareBtn).performClick();
        assertStorageRequested();
        assertNull(ShadowToast.getLatestToast());
        // While permission is only being asked for, nothing is written and no toast shows.
        assertFalse(savedDir().exists());
    }

    private void assertStorageRequested() {
        // The request must use code 101 and ask only for WRITE_EXTERNAL_STORAGE.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The system's permission screen opens, not a send.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    private void grantStorage() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Save and share are expected to write here: a folder named after the app under the public
     * Pictures folder.
     */
    private File savedDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getString(R.string.app_name));
    }

    /** The page on screen, given the picture Glide cannot fetch here. */
    private View pictured() {
        View page = currentPage();
        ((ImageView) page.findViewById(R.id.pagerImage)).setImageBitmap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        return page;
    }

    /**
     * The page on screen is the child whose left edge matches the pager's scroll position; other
     * attached pages sit at different offsets, and children without a pagerImage are skipped.
     */
    private View currentPage() {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX() && child.findViewById(R.id.pagerImage) != null) {
                return child;
            }
        }
        throw new AssertionError("no page on screen");
    }
}
