/*
 * Handles three dashboard clicks, chosen by the action code. Action 0 opens MainActivity. Action 1
 * asks the Play review API for review info and, once it has some, launches the in-app review with
 * it. Any other value copies the activity's status text to the clipboard and may show an
 * interstitial. Action 0 and the copy path both call onActionDone on the activity after their
 * work.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.ixdetia.happyfriendshipday.DashboardActivity;
import com.ixdetia.happyfriendshipday.MainActivity;

public final class DashboardMenuListener implements View.OnClickListener {
    public final int action;
    public final DashboardActivity activity;

    public DashboardMenuListener(DashboardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.onActionDone();
                return;
            case 1:
                // The activity keeps this ReviewManager, while the request and launch below use
                // the second instance created on the next line.
                activity.reviewManager = ReviewManagerFactory.create(activity);
                ReviewManager reviewManager = ReviewManagerFactory.create(activity);
                // This runs when the request completes. A failed request leaves reviewInfo
                // unchanged, so a value stored by an earlier successful click can still be
                // launched.
                reviewManager.requestReviewFlow().addOnCompleteListener(task -> { if (task.isSuccessful()) activity.reviewInfo = task.getResult();
                    // Reads reviewInfo once this request has completed. While it is null, this click
                    // launches no review.
                    ReviewInfo reviewInfo = activity.reviewInfo;
                    if (reviewInfo != null) {
                        // The review flow's completion is ignored; nothing follows it.
                        reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(flow -> { });
                        return;
                    }
                });
                return;
            default:
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
                ClipData clipData = ClipData.newPlainText("text", activity.statusText);
                clipboardManager.setPrimaryClip(clipData);
                app.toast.ToastFactory.make(activity, "Copied Successfully", 1, false).show();
                // onActionDone runs before the ad check, so it is called whether or not an ad is
                // ready.
                activity.onActionDone();
                if (!activity.interstitialAd.isReady()) {
                    return;
                }
                activity.interstitialAd.showAd();
                return;
        }
    }
}
