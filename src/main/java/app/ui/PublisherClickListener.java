/*
 * Handles two dashboard actions. Action 0 opens FullViewStatusActivity with the current status
 * text and calls onActionDone. Any other value opens the publisher's listing in the Play Store app
 * and falls back to the web store.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixdetia.happyfriendshipday.DashboardActivity;
import com.ixdetia.happyfriendshipday.FullViewStatusActivity;
import com.ixdetia.happyfriendshipday.R;

public final class PublisherClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardActivity activity;

    public PublisherClickListener(DashboardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Intent intent = new Intent(activity, FullViewStatusActivity.class);
                // StatusSpeakListener passes its message to the same activity under this same
                // statusText key.
                intent.putExtra("statusText", activity.statusText);
                activity.startActivity(intent);
                activity.onActionDone();
                return;
            default:
                String publisherName = activity.getString(R.string.publisher_name);
                Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:" + publisherName));
                try {
                    // If no app handles market: links, the ActivityNotFoundException routes to the
                    // same search on the web store; a failure there is not caught.
                    activity.startActivity(marketIntent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/search?q=pub:" + publisherName)));
                    return;
                }
        }
    }
}
