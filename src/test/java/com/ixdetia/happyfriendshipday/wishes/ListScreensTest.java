/*
 * Runs each of the five list activities and checks their rows against string resources numbered
 * from 1, then checks row taps, share, speech and the back arrow. Rows are read from a
 * RecyclerView forced into a very tall layout so every row is bound at once and child i matches
 * adapter position i. The speech tests call the TextToSpeech shadow's init listener by hand and
 * read toasts to see which ad branch the third speak takes; premium is set through the subs
 * preferences.
 */
package com.ixdetia.happyfriendshipday.wishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdetia.happyfriendshipday.FullViewStatusActivity;
import com.ixdetia.happyfriendshipday.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The five text lists: their rows, a row's tap, share and speak, the ad rule and the back arrow.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Before
    public void setUp() {
        // Any click sound gets a 100 ms source it can prepare on the simulated clock.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * Builds and resumes the activity, then drains the looper so the list's adapter is set before
     * rows are read.
     */
    private static Activity start(Class<? extends Activity> type) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lays the list out tall enough for every row and returns it. */
    private static RecyclerView allRows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1 << 20, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1 << 20);
        return list;
    }

    private static View row(Activity activity, int position) {
        // Each call measures and lays out again; findViewHolderForAdapterPosition returns null for
        // an unbound position, so a bad position fails with NullPointerException.
        return allRows(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void eachListShowsExactlyItsTextsInOrder() {
        // Each count is the number of strings under that prefix, and row i shows string i + 1, so
        // MessageActivity's row 4 shows msg_5.
        assertList(WishesActivity.class, "wishes_", 76);
        assertList(QuotesActivity.class, "quotes_", 86);
        assertList(MessageActivity.class, "msg_", 61);
        assertList(AniversaryActivity.class, "anniversary_", 23);
        assertList(LongDistanceActivity.class, "long_distance_", 13);
    }

    private static void assertList(Class<? extends Activity> type, String prefix, int count) {
        Activity activity = start(type);
        RecyclerView list = allRows(activity);
        assertEquals(type.getSimpleName(), count, list.getAdapter().getItemCount());
        // Child count equal to item count shows that every row was laid out, which the index loop
        // below relies on.
        assertEquals(type.getSimpleName(), count, list.getChildCount());
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < count; i++) {
            String text = ((TextView) list.getChildAt(i).findViewById(R.id.itemStatusText)).getText().toString();
            int id = activity.getResources().getIdentifier(prefix + (i + 1), "string", activity.getPackageName());
            assertEquals(type.getSimpleName() + " row " + i, activity.getString(id), text);
            // The texts must also be distinct, so two resources with the same text fail here.
            assertTrue(type.getSimpleName() + " repeats row " + i, seen.add(text));
        }
    }

    @Test
    public void rowTapOpensFullViewWithItsText() {
        Activity activity = start(MessageActivity.class);
        View row = row(activity, 4);
        String text = activity.getString(R.string.msg_5);

        // The whole row and its text view must each open the full view with the same text, so each
        // is clicked and its own Intent read.
        row.performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullViewStatusActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(text, full.getStringExtra("statusText"));

        row.findViewById(R.id.itemStatusText).performClick();
        full = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullViewStatusActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(text, full.getStringExtra("statusText"));
    }

    @Test
    public void rowShareSendsItsText() {
        Activity activity = start(AniversaryActivity.class);
        row(activity, 2).findViewById(R.id.itemShareBtn).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must begin with the row's string and a newline; what follows is not
        // checked.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.anniversary_3) + "\n"));
        assertEquals("Thank you for Sharing!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speakGivesTextToEngineAndThirdSpeakTakesAdTurn() {
        Activity activity = start(QuotesActivity.class);
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // After ERROR no language may be set; only after SUCCESS does the engine's language become
        // Locale("hin").
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertEquals(null, shadowOf(engine).getCurrentLanguage());
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(new Locale("hin"), shadowOf(engine).getCurrentLanguage());

        row(activity, 0).findViewById(R.id.itemSpeakBtn).performClick();
        assertEquals(activity.getString(R.string.quotes_1), shadowOf(engine).getLastSpokenText());
        row(activity, 1).findViewById(R.id.itemSpeakBtn).performClick();
        assertEquals(activity.getString(R.string.quotes_2), shadowOf(engine).getLastSpokenText());
        // The first two speaks, on different rows, show no toast; the third shows "Ads Show", so
        // the count runs across rows.
        assertEquals(0, ShadowToast.shownToastCount());
        row(activity, 2).findViewById(R.id.itemSpeakBtn).performClick();
        assertEquals("Ads Show", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumThirdSpeakShowsNoAd() {
        Activity activity = start(LongDistanceActivity.class);
        // commit writes at once, so a read made at click time sees isPremium; the third speak must
        // then show "Ads Not Show" and still speak all three times.
        activity.getSharedPreferences("subs", 0).edit().putBoolean("isPremium", true).commit();
        View speak = row(activity, 0).findViewById(R.id.itemSpeakBtn);
        speak.performClick();
        speak.performClick();
        assertEquals(0, ShadowToast.shownToastCount());
        speak.performClick();
        assertEquals("Ads Not Show", ShadowToast.getTextOfLatestToast());
        assertEquals(3, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList().size());
    }

    @Test
    public void backArrowsCloseTheLists() {
        for (Class<? extends Activity> type : new Class[] {WishesActivity.class, QuotesActivity.class,
                MessageActivity.class, AniversaryActivity.class, LongDistanceActivity.class}) {
            Activity activity = start(type);
            activity.findViewById(R.id.imgBack).performClick();
            assertTrue(type.getSimpleName(), activity.isFinishing());
        }
    }
}
