/*
 * Serves the images drawer more apps item and the wishes back arrow from one listener. It switches
 * on kind and casts target to the matching activity. Kind 3 views a store search for the publisher
 * named in resources, and any other kind defers to the wishes screen's onBackPressed.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.image.ImagesActivity;
import com.ixdetia.happyfriendshipday.wishes.WishesActivity;

/**
 * Kind 3 opens a store search for this publisher from the images drawer. Any other value is the
 * wishes back arrow.
 */
public final class MoreAppClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MoreAppClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                ImagesActivity activity = (ImagesActivity) target;
                // Read once, so the store app URI and the website fallback search for the same
                // publisher.
                String publisherName = activity.getString(R.string.publisher_name);
                try {
                    // Only ActivityNotFoundException is caught here; if starting the fallback also
                    // fails, that exception propagates.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:" + publisherName)));
                } catch (ActivityNotFoundException e) {
                    // Without a market: handler the same search opens on the store website.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/search?q=pub:" + publisherName)));
                }
                break;
            }
            default: {
                WishesActivity activity = (WishesActivity) target;
                activity.onBackPressed();
                break;
            }
        }
    }
}
