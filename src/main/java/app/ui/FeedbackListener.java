/*
 * Handles two dashboard clicks keyed by the action code. Action 0 opens StatusEditActivity. Any
 * other value opens a mail chooser holding a prefilled feedback message.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.DashboardActivity;
import com.ixdetia.happyfriendshipday.StatusEditActivity;

public final class FeedbackListener implements View.OnClickListener {
    public final int action;
    public final DashboardActivity activity;

    public FeedbackListener(DashboardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, StatusEditActivity.class));
                return;
            default:
                String appName = activity.getString(R.string.app_name);
                String subject = "Feedback from " + appName + ".";
                String body = "We are here for you \n please write your feedback \n";
                // The mailto URI names the recipient both as its address and in a to parameter,
                // with subject and body added as encoded query parameters. For an app named X, the
                // subject becomes "Feedback from X.".
                Uri uri = Uri.parse("mailto:feedback@mail.example").buildUpon().appendQueryParameter("to", "feedback@mail.example").appendQueryParameter("subject", subject).appendQueryParameter("body", body).build();
                // SENDTO with a mailto URI lets the chooser offer only apps that handle mail
                // links.
                Intent sendIntent = new Intent("android.intent.action.SENDTO", uri);
                Intent chooser = Intent.createChooser(sendIntent, "Send mail..");
                activity.startActivity(chooser);
                return;
        }
    }
}
