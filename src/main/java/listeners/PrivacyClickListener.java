/*
 * Starts the privacy policy screen on every click, with an explicit intent built from the images
 * activity given at construction. The images screen is not finished, so it stays on the back stack
 * beneath the policy screen.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.ixdetia.happyfriendshipday.PolicyActivity;
import com.ixdetia.happyfriendshipday.image.ImagesActivity;

/**
 * Opens the privacy policy screen from the images drawer. Only kind 3 is used.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final int kind;
    public final ImagesActivity activity;

    public PrivacyClickListener(ImagesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, PolicyActivity.class));
    }
}
