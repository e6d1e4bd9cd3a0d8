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

/**
 * Action 0 opens MainActivity, 1 starts the review flow, and any other value copies the status.
 */
public final class DashboardMenuListener implements View.OnClickListener {
    public final int action;
    public final DashboardActivity activity;

    public DashboardMenuListener(DashboardActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        DashboardActivity dashboardActivity = this.activity;
        switch (i) {
            case 0:
                dashboardActivity.startActivity(new Intent(dashboardActivity, MainActivity.class));
                dashboardActivity.onActionDone();
                return;
            case 1:
                // The stored manager and the one used below are separate results of the same call.
                dashboardActivity.reviewManager = ReviewManagerFactory.create(dashboardActivity);
                ReviewManager reviewManager = ReviewManagerFactory.create(dashboardActivity);
                reviewManager.requestReviewFlow().addOnCompleteListener(task -> { if (task.isSuccessful()) dashboardActivity.reviewInfo = task.getResult();
                    // Reads reviewInfo once this request has completed. While it is null, this click
                    // launches no review.
                    ReviewInfo reviewInfo = dashboardActivity.reviewInfo;
                    if (reviewInfo != null) {
                        reviewManager.launchReviewFlow(dashboardActivity, reviewInfo).addOnCompleteListener(flow -> { });
                        return;
                    }
                });
                return;
            default:
                ClipboardManager clipboardManager = (ClipboardManager) dashboardActivity.getSystemService("clipboard");
                ClipData clipData = ClipData.newPlainText("text", dashboardActivity.statusText);
                // Copy, toast and onActionDone all run before the ad check.
                clipboardManager.setPrimaryClip(clipData);
                app.toast.ToastFactory.make(dashboardActivity, "Copied Successfully", 1, false).show();
                dashboardActivity.onActionDone();
                // The ad shows only when ready. Otherwise the click ends quietly.
                if (!dashboardActivity.interstitialAd.isReady()) {
                    return;
                }
                dashboardActivity.interstitialAd.showAd();
                return;
        }
    }
}
