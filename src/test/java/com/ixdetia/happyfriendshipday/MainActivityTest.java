/*
 * Builds MainActivity once per test and checks where each home control leads: drawer items, the
 * toolbar toggle and menu, the featured status card's sheet and the category cards. click()
 * performs a click, drains the main looper and returns the next started intent, or null when
 * nothing was started, so a null result is how a test shows a control launched nothing.
 * Store-related items are checked only by the intents they build or, for rate-us, by nothing being
 * launched on a host with no store.
 */
package com.ixdetia.happyfriendshipday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import com.ixdetia.happyfriendshipday.wishes.AniversaryActivity;
import com.ixdetia.happyfriendshipday.wishes.LongDistanceActivity;
import com.ixdetia.happyfriendshipday.wishes.MessageActivity;
import com.ixdetia.happyfriendshipday.wishes.QuotesActivity;
import com.ixdetia.happyfriendshipday.wishes.WishesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The home screen's drawer items, toolbar menu, featured status sheet and category cards.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // Gives every media source a 100 ms duration with no preparation delay, so a MediaPlayer
        // the screen sets up has info for its data source.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call consumes the intent it returns, so successive clicks in one test are checked one
     * at a time.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void drawerItemsReachTheirResults() {
        assertEquals(StatusEditActivity.class.getName(), target(click(R.id.navStatusEditorLayout)));
        assertEquals(PolicyActivity.class.getName(), target(click(R.id.navPrivacyLayout)));

        Intent market = click(R.id.navMoreAppLayout);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store search Uri is built from the publisher_name string.
        assertEquals("market://search?q=pub:" + activity.getString(R.string.publisher_name),
                market.getDataString());

        Intent share = click(R.id.navShareAppLayout);
        // The share item starts a chooser; the actual ACTION_SEND is carried in its EXTRA_INTENT.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.splash_description)));
        // The share text must hold the app's details?id= link for this package, followed by a
        // newline.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName() + "\n"));

        // The feedback item also goes through a chooser, wrapping a mailto ACTION_SENDTO whose
        // subject names the app.
        Intent mail = click(R.id.navFeedbackLayout).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.getData().getQueryParameter("subject").contains(activity.getString(R.string.app_name)));

        // Subscription starts no activity and only shows the "Coming Soon" toast.
        assertEquals(null, click(R.id.navSubscriptionLayout));
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toggleOpensDrawerAndRateUsWithoutStoreLaunchesNothing() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The drawer toggle is an ImageButton child of the toolbar; every such child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The host draws no frames, so run the drawer's per-frame slide step until it settles.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.drawerLayout.computeScroll();
        }
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(((TextView) activity.findViewById(R.id.navVersionText)).getText().toString()
                .startsWith("App version - "));

        // No Play Store on this host: the review info request fails, so nothing is stored or launched.
        assertEquals(null, click(R.id.navRateUsLayout));
        assertEquals(null, click(R.id.navRateUsLayout));
        assertEquals(null, activity.reviewInfo);
    }

    @Test
    public void menuEditorItemOpensEditor() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Runs the menu item as if selected; true means some handler took it.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.editor, 0));
        assertEquals(StatusEditActivity.class.getName(), target(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void featuredCardSheetSharesAndCopiesTheFeaturedText() {
        // The featured card must already show a text and a background when the screen opens.
        CharSequence featured = ((TextView) activity.findViewById(R.id.favStatusText)).getText();
        assertTrue(featured.length() > 0);
        assertTrue(activity.findViewById(R.id.favStatusImg).getBackground() != null);

        activity.findViewById(R.id.trendingStatusCard).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.shareStatusLayout).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text begins with the featured text and a newline; the sheet then closes.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(featured + "\n"));
        assertFalse(sheet.isShowing());

        // The sheet closed after sharing, so the card is tapped again for the copy row.
        activity.findViewById(R.id.trendingStatusCard).performClick();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.copyStatusLayout).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(featured.toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void categoryCardsOpenTheirLists() {
        // Each click consumes one started intent, so every card is matched to its own screen.
        assertEquals(WishesActivity.class.getName(), target(click(R.id.wishesCard)));
        assertEquals(QuotesActivity.class.getName(), target(click(R.id.quotesCard)));
        assertEquals(MessageActivity.class.getName(), target(click(R.id.msgCard)));
        assertEquals(AniversaryActivity.class.getName(), target(click(R.id.anniversaryQuotes)));
        assertEquals(LongDistanceActivity.class.getName(), target(click(R.id.longDistanceQuotes)));
    }
}
