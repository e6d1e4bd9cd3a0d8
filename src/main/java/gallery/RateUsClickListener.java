/*
 * Handles the images drawer rate item by creating a review manager and asking it for review info.
 * The in-app review flow is then launched from that request's completion callback, with the
 * activity holding both the manager and the last review info.
 */
package gallery;

import android.view.View;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.ixdetia.happyfriendshipday.image.ImagesActivity;

/**
 * Images drawer "rate us": requests the review info, storing it on the activity, and launches the
 * review flow once one is stored. Only kind 0 is used.
 */
public final class RateUsClickListener implements View.OnClickListener {
    public final int kind;
    public final ImagesActivity activity;

    public RateUsClickListener(ImagesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A new manager is created and stored on every click, replacing whatever the activity held
        // before.
        activity.reviewManager = ReviewManagerFactory.create(activity);
        // The request completes later; the check runs once it has.
        activity.reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                activity.reviewInfo = task.getResult();
            }
            // The value is read back from the activity, so a failed request still launches with
            // review info from an earlier success; with none stored, nothing is shown.
            ReviewInfo reviewInfo = activity.reviewInfo;
            if (reviewInfo != null) {
                activity.reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(flow -> {
                });
            }
        });
    }
}
