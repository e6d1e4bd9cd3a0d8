/*
 * Routes clicks from four screens through one listener. It switches on the kind fixed at
 * construction and casts target to the activity that branch drives. The splash Continue button
 * shows an ad or moves on, two back arrows defer to onBackPressed, and share builds a plain text
 * send intent offered through a chooser.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.DashboardActivity;
import com.ixdetia.happyfriendshipday.SplashActivity;
import com.ixdetia.happyfriendshipday.image.FullImageActivity;
import com.ixdetia.happyfriendshipday.image.ImagesActivity;
import com.ixdetia.happyfriendshipday.wishes.QuotesActivity;

/**
 * Kind 1 is the splash Continue button, 2 the full image back arrow, 3 shares the app from the
 * images drawer, and any other value is the quotes back arrow. The kind fixes the target's type.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object so that one class can serve several screens; a target that does not match
     * its kind throws ClassCastException on the first click.
     */
    public final Object target;

    public ActivityClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                SplashActivity activity = (SplashActivity) target;
                // A shown ad leads on through the splash's onAdHidden; without one the dashboard
                // opens at once.
                if (activity.interstitialAd.isReady()) {
                    activity.interstitialAd.showAd();
                } else {
                    activity.startActivity(new Intent(activity, DashboardActivity.class));
                    // Finishing the splash takes it off the back stack, so pressing back on the
                    // dashboard does not return here.
                    activity.finish();
                }
                break;
            }
            case 2: {
                FullImageActivity activity = (FullImageActivity) target;
                activity.onBackPressed();
                break;
            }
            case 3: {
                ImagesActivity activity = (ImagesActivity) target;
                // Any exception while building or starting the share chooser ends the click
                // silently.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                    // The shared text is the splash description, then a store line and the app's
                    // listing link, each followed by blank lines.
                    String shareText = activity.getString(R.string.splash_description) + " Download From Play Store \n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, shareText + "https://play.google.com/store/apps/details?id=com.example.statusapp\n\n");
                    activity.startActivity(Intent.createChooser(intent, "Share via"));
                } catch (Exception e) {
                    // Do nothing
                }
                break;
            }
            default: {
                QuotesActivity activity = (QuotesActivity) target;
                activity.onBackPressed();
                break;
            }
        }
    }
}
