/*
 * Builds ImagesActivity and checks its list of images and its drawer rows through the Intents that
 * Robolectric records instead of starting. next() pops recorded Intents in click order and fails
 * if a click started nothing, so each row's Intent is read before the next click. One test turns
 * on activity checking to see the More Apps row fall back to a web link when no app handles the
 * market link.
 */
package com.ixdetia.happyfriendshipday.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdetia.happyfriendshipday.PolicyActivity;
import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.StatusEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;

/**
 * The online images list: its 50 URLs, the tap into the pager and the drawer items.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagesActivityTest {

    private ImagesActivity activity;

    @Before
    public void setUp() {
        // Any media player the screen creates gets a 100 ms source it can prepare on the simulated
        // clock.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        activity = Robolectric.buildActivity(ImagesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsFiftyUrlsInOrderAndTapOpensPagerThere() {
        RecyclerView list = activity.findViewById(R.id.rcvImages);
        assertEquals(50, list.getAdapter().getItemCount());
        // Adapter position 1 is the second image, so the pager must open at index 1.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("pos", -1));
        ArrayList<String> urls = intent.getStringArrayListExtra("list");
        assertEquals(50, urls.size());
        for (int i = 0; i < 50; i++) {
            // The URLs follow a fixed numbering: index i holds image i + 1, so index 0 is 1.jpg
            // and index 49 is 50.jpg.
            assertEquals("https://cdn.example/friendship/" + (i + 1) + ".jpg", urls.get(i));
        }
    }

    @Test
    public void drawerItemsReachTheirResults() throws Exception {
        String appName = activity.getString(R.string.app_name);
        // The version row shows the installed versionName after a fixed prefix.
        assertEquals("App version - " + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName,
                ((TextView) activity.findViewById(R.id.navVersionText)).getText().toString());

        activity.findViewById(R.id.navStatusEditorLayout).performClick();
        assertEquals(StatusEditActivity.class.getName(), next().getComponent().getClassName());

        activity.findViewById(R.id.navPrivacyLayout).performClick();
        assertEquals(PolicyActivity.class.getName(), next().getComponent().getClassName());

        activity.findViewById(R.id.navMoreAppLayout).performClick();
        Intent more = next();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // Robolectric does not check for a matching activity by default, so the market: link is
        // recorded as it was built.
        assertEquals(Uri.parse("market://search?q=pub:" + activity.getString(R.string.publisher_name)), more.getData());

        activity.findViewById(R.id.navShareAppLayout).performClick();
        // Share and feedback each start an outer Intent that carries the real one in EXTRA_INTENT,
        // as a chooser does.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(appName, share.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.findViewById(R.id.navFeedbackLayout).performClick();
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The subject travels as a query parameter of the mailto URI.
        assertEquals("Feedback from " + appName + ".", mail.getData().getQueryParameter("subject"));

        activity.findViewById(R.id.navRateUsLayout).performClick();
        // The review request finishes through posted work, so the looper is drained before its
        // results are read.
        shadowOf(Looper.getMainLooper()).idle();
        // No official Play Store on this host: the request fails, nothing is stored and no flow starts.
        assertNotNull(activity.reviewManager);
        assertNull(activity.reviewInfo);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void moreAppsOpensStoreWebsiteWithoutMarketHandler() {
        // With activity checking on, an Intent that nothing handles throws
        // ActivityNotFoundException, as on a device. The added browser handles only http VIEW
        // links, so the market: link fails and the row must fall back to the http search link.
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("web.browser", "web.browser.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);

        activity.findViewById(R.id.navMoreAppLayout).performClick();
        assertEquals(Uri.parse("http://play.google.com/store/search?q=pub:" + activity.getString(R.string.publisher_name)),
                next().getData());
    }

    /**
     * Pops the oldest unread started Intent; asserting non-null gives a clear failure where a null
     * would otherwise reach the caller.
     */
    private Intent next() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }
}
