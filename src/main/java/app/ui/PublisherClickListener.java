package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixdetia.happyfriendshipday.DashboardActivity;
import com.ixdetia.happyfriendshipday.FullViewStatusActivity;
import com.ixdetia.happyfriendshipday.R;

/**
 * Action 0 opens the full status view. Any other value opens the publisher's store search.
 */
public final class PublisherClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardActivity activity;

    public PublisherClickListener(DashboardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        DashboardActivity dashboardActivity = this.activity;
        switch (i) {
            case 0:
                Intent intent = new Intent(dashboardActivity, FullViewStatusActivity.class);
                intent.putExtra("statusText", dashboardActivity.statusText);
                dashboardActivity.startActivity(intent);
                dashboardActivity.onActionDone();
                return;
            default:
                String publisherName = dashboardActivity.getString(R.string.publisher_name);
                // A market URI needs a store app. Without one, startActivity throws
                // ActivityNotFoundException.
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:" + publisherName));
                try {
                    dashboardActivity.startActivity(intent2);
                    return;
                } catch (ActivityNotFoundException unused) {
                    // Falls back to the same publisher search on the web store over http. This
                    // second start has no catch.
                    dashboardActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/search?q=pub:" + publisherName)));
                    return;
                }
        }
    }
}
