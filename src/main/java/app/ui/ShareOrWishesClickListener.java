/*
 * Dispatches main-screen taps by an integer kind: kind 0 opens the anniversary screen, kind 1
 * shares a plain-text promotion of the app, and any other value opens the quotes screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.MainActivity;
import com.ixdetia.happyfriendshipday.wishes.AniversaryActivity;
import com.ixdetia.happyfriendshipday.wishes.QuotesActivity;

public final class ShareOrWishesClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ShareOrWishesClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, AniversaryActivity.class));
                break;
            case 1:
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                    // The shared text is the splash_description string and a blank line, followed
                    // by a store details link built from the running package name and another
                    // blank line.
                    String shareText = activity.getString(R.string.splash_description) + "\n\n";
                    shareText = shareText + "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    // The chooser lists any app that accepts text/plain; an exception thrown while
                    // building or starting it is caught below, and the tap then does nothing
                    // visible.
                    activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (Exception e) {
                    // Do nothing
                }
                break;
            default:
                activity.startActivity(new Intent(activity, QuotesActivity.class));
                break;
        }
    }
}
