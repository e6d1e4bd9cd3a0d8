/*
 * Robolectric tests that drive the splash and the dashboard through real clicks and check what
 * follows: started intents, dialogs, toasts, the clipboard and text to speech. openDashboard
 * builds a fresh, resumed DashboardActivity and drains the main looper. click performs one click,
 * drains the looper again and returns the next started intent, or null when nothing started. Each
 * dashboard test therefore calls openDashboard before its first click.
 */
package com.ixdetia.happyfriendshipday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixdetia.happyfriendshipday.image.ImagesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The splash's Continue card and each dashboard button, from the click to its visible result.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    private DashboardActivity dashboard;

    @Before
    public void setUp() {
        // Any data source given to a MediaPlayer reports a 100 millisecond duration and prepares
        // at once, because Robolectric's shadow player rejects sources it has no media info for.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    private void openDashboard() {
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Idling runs whatever the activity posted while starting up, before any test looks at it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent click(int id) {
        dashboard.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity also removes the intent it returns, so each click sees only what
        // it started itself.
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void continueCardAppearsAfterTheBarAndOpensTheDashboard() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View card = splash.findViewById(R.id.continueCard);
        ProgressBar bar = splash.findViewById(R.id.progressBar);
        assertEquals(View.INVISIBLE, card.getVisibility());
        // 3.2 seconds of looper time lets the bar reach 500 and lets the posted card runnable run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(500, bar.getProgress());
        assertEquals(View.GONE, bar.getVisibility());

        // The dashboard starting and the splash finishing is the Continue listener's branch for
        // when no ad is ready.
        splash.findViewById(R.id.continueBtn).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void speakReadsTheShownStatusInHindi() {
        openDashboard();
        TextView shown = dashboard.findViewById(R.id.statusText);
        // The shown text and the statusText field must agree, because later tests compare started
        // intents against the field.
        assertEquals(dashboard.statusText, shown.getText().toString());
        assertFalse(dashboard.statusText.isEmpty());
        ShadowTextToSpeech tts = shadowOf(dashboard.textToSpeech);
        // The engine reports it is ready, as a device's would.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        click(R.id.speakStatus);
        assertEquals(dashboard.statusText, tts.getLastSpokenText());
        // The engine must have been switched to the hin language code when it spoke.
        assertEquals("hin", tts.getCurrentLanguage().getLanguage());
    }

    @Test
    public void copyPutsTheStatusOnTheClipboard() {
        openDashboard();
        click(R.id.copyStatus);
        ClipboardManager clipboard = (ClipboardManager) dashboard.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(dashboard.statusText, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheStatus() {
        openDashboard();
        Intent sent = click(R.id.shareStatus);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // Only the start of the text is fixed: the status and a newline, with whatever the app
        // appends after it.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith(dashboard.statusText + "\n"));
        assertEquals("Thank you for Sharing!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullViewShowsTheStatus() {
        openDashboard();
        Intent next = click(R.id.fullViewStatus);
        assertEquals(FullViewStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(dashboard.statusText, next.getStringExtra("statusText"));
        // The started intent is fed back into a new FullViewStatusActivity, which checks that the
        // extra reaches its statusText view.
        Activity full = Robolectric.buildActivity(FullViewStatusActivity.class, next).setup().get();
        assertEquals(dashboard.statusText, ((TextView) full.findViewById(R.id.statusText)).getText().toString());
    }

    @Test
    public void cardsOpenHomeEditorAndPrivacy() {
        openDashboard();
        // click consumes each started intent, so the three cards can be checked one after another
        // on the same dashboard.
        assertEquals(MainActivity.class.getName(), click(R.id.homeCard).getComponent().getClassName());
        assertEquals(StatusEditActivity.class.getName(), click(R.id.editorCard).getComponent().getClassName());
        assertEquals(PolicyActivity.class.getName(), click(R.id.privacyCard).getComponent().getClassName());
    }

    @Test
    public void rateAsksForAReviewManager() {
        openDashboard();
        // Asking for a review starts no activity; its only visible effect is the stored
        // reviewManager.
        assertNull(click(R.id.rateCard));
        assertNotNull(dashboard.reviewManager);
    }

    @Test
    public void feedbackOpensAMailChooser() {
        openDashboard();
        Intent chooser = click(R.id.feedbackCard);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent sits inside the chooser under EXTRA_INTENT and is not started directly.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.getData().getQueryParameter("subject").startsWith("Feedback from "));
    }

    @Test
    public void shareAppAndMoreApps() {
        openDashboard();
        Intent chooser = click(R.id.shareAppCard);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the listing link's prefix is fixed, not the package name after it.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));

        Intent store = click(R.id.moreAppsCard);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=pub:" + dashboard.getString(R.string.publisher_name),
                store.getData().toString());
    }

    @Test
    public void moreAppsFallsBackToTheWebStoreWithoutAStoreApp() {
        openDashboard();
        // With activity checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. The market intent therefore fails, and only the web intent
        // registered below can start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://play.google.com/store/search?q=pub:"
                + dashboard.getString(R.string.publisher_name)));
        shadowOf(dashboard.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        Intent store = click(R.id.moreAppsCard);
        assertEquals(web.getData(), store.getData());
    }

    @Test
    public void imagesOpenOnlineAndShowTheOfflineDialogOtherwise() {
        openDashboard();
        assertEquals(ImagesActivity.class.getName(), click(R.id.imagesCard).getComponent().getClassName());

        ConnectivityManager cm = (ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the test puts the device offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Offline, no activity starts, and the dialog is the only result.
        assertNull(click(R.id.imagesCard));
        // The dialog is found as the latest one shown, and its title and message views are read
        // through their ids.
        AlertDialog offline = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        assertEquals("No internet Connection",
                ((TextView) offline.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Please turn on internet connection to continue",
                ((TextView) offline.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void backThenExitFinishesAndStayKeepsTheDashboard() {
        openDashboard();
        dashboard.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // The right button means stay: the dialog closes and the dashboard keeps running.
        exit.findViewById(R.id.dialogRightButton).performClick();
        assertFalse(exit.isShowing());
        assertFalse(dashboard.isFinishing());

        // A second back press builds a new dialog, so it is fetched again as the latest one.
        dashboard.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit the app?",
                ((TextView) exit.findViewById(R.id.dialogDescription)).getText().toString());
        // The left button means exit and finishes the dashboard.
        exit.findViewById(R.id.dialogLeftButton).performClick();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void policyLoadsTheAssetAndItsBackArrowClosesIt() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        // The policy page is loaded from the bundled assets, not from the network.
        assertEquals("file:///android_asset/privacy_policy.html",
                shadowOf((android.webkit.WebView) policy.findViewById(R.id.policy_web)).getLastLoadedUrl());
        // The back arrow alone must finish the policy screen.
        policy.findViewById(R.id.imgBack).performClick();
        assertTrue(policy.isFinishing());
    }
}
