/*
 * Routes main-menu taps by an integer kind fixed at construction: kind 0 opens the wishes screen,
 * kind 1 opens the status editor, and any other value opens a mail chooser for sending feedback.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.MainActivity;
import com.ixdetia.happyfriendshipday.StatusEditActivity;
import com.ixdetia.happyfriendshipday.wishes.WishesActivity;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainMenuClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, WishesActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, StatusEditActivity.class));
                break;
            default:
                // The subject comes from the app_name string resource, so renaming the app in
                // resources also changes the feedback subject.
                String subject = "Feedback from " + activity.getString(R.string.app_name) + ".";
                Uri uri = Uri.parse("mailto:feedback@mail.example")
                        .buildUpon()
                        .appendQueryParameter("to", "feedback@mail.example")
                        .appendQueryParameter("subject", subject)
                        .appendQueryParameter("body", "We are here for you \n please write your feedback \n")
                        .build();
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail; the
                // recipient, subject and body travel as query parameters of that URI.
                activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, uri), "Send mail.."));
                break;
        }
    }
}
