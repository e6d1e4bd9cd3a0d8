/*
 * Handles two main-screen taps by an integer kind: kind 0 opens the message screen, and any other
 * value searches the store for apps by the publisher named in the publisher_name string resource.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixdetia.happyfriendshipday.MainActivity;
import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.wishes.MessageActivity;

public final class MessageOrRateClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MessageOrRateClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, MessageActivity.class));
                break;
            default:
                String appPackageName = activity.getString(R.string.publisher_name);
                Uri uri = Uri.parse("market://search?q=pub:" + appPackageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // The market scheme needs a store app to handle it; when there is none,
                // startActivity throws ActivityNotFoundException and the same publisher search
                // opens as a web page instead.
                try {
                    activity.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/search?q=pub:" + appPackageName)));
                }
                break;
        }
    }
}
