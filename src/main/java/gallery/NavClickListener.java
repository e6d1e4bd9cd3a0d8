/*
 * Turns a tap on one of two images drawer items into a started screen. The kind chosen at
 * construction picks the branch: kind 0 launches the status editor, and any other kind builds a
 * mailto URI with a subject and a body and hands a send intent for it to a system chooser.
 */
package gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.StatusEditActivity;
import com.ixdetia.happyfriendshipday.image.ImagesActivity;

/**
 * Images drawer items: kind 0 opens the status editor, any other value a mail chooser for
 * feedback.
 */
public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final ImagesActivity activity;

    public NavClickListener(ImagesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, StatusEditActivity.class));
                break;
            default:
                String appName = activity.getString(R.string.app_name);
                String subject = "Feedback from " + appName + ".";
                String body = "We are here for you \n please write your feedback \n";
                // appendQueryParameter percent-encodes the subject and the body, so their spaces
                // and newlines stay intact inside the URI.
                Uri uri = Uri.parse("mailto:feedback@mail.example").buildUpon().appendQueryParameter("to", "feedback@mail.example").appendQueryParameter("subject", subject).appendQueryParameter("body", body).build();
                activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, uri), "Send mail.."));
                break;
        }
    }
}
