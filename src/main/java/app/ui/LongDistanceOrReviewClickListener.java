/*
 * Handles taps for two main-screen actions chosen by an integer kind: kind 0 opens the
 * long-distance wishes screen, and any other value starts the in-app review flow. The review path
 * requests review info, lets a kind-3 review.ReviewInfoListener store the result on the activity's
 * reviewInfo field, and then launches the review only if that field is set.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.ixdetia.happyfriendshipday.MainActivity;
import com.ixdetia.happyfriendshipday.wishes.LongDistanceActivity;

public final class LongDistanceOrReviewClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public LongDistanceOrReviewClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 falls into the default branch, so 1, 2 or -1 all start the review
        // flow.
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, LongDistanceActivity.class));
                break;
            default:
                activity.reviewManager = ReviewManagerFactory.create(activity);
                ReviewManager reviewManager = ReviewManagerFactory.create(activity);
                Task<ReviewInfo> managerInfoTask = reviewManager.requestReviewFlow();
                // The info request completes asynchronously, and its kind-3 callback stores the
                // ReviewInfo on the activity. The check below runs after it, once this request has
                // completed.
                managerInfoTask.addOnCompleteListener(new review.ReviewInfoListener(activity, 3)).addOnCompleteListener(done -> {
                    // The launch reads the activity field rather than the task result, so it
                    // depends on what the earlier listener stored; a null here skips the launch.
                    ReviewInfo reviewInfo = activity.reviewInfo;
                    if (reviewInfo != null) {
                        Task<Void> task = reviewManager.launchReviewFlow(activity, reviewInfo);
                        task.addOnCompleteListener(t -> { });
                    }
                });
                break;
        }
    }
}
