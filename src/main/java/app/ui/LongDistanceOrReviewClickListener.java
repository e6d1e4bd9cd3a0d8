package app.ui;

import android.content.Intent;
import android.view.View;

import com.google.android.play.core.review.ReviewInfo;
import com.ixdetia.happyfriendshipday.MainActivity;
import com.ixdetia.happyfriendshipday.wishes.LongDistanceActivity;

/**
 * Kind 0 opens the long-distance screen. Any other value runs the in-app review flow.
 */
public final class LongDistanceOrReviewClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public LongDistanceOrReviewClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, LongDistanceActivity.class));
                break;
            default:
                activity.reviewManager = a0.a_2.s(activity);
                p5.e_2 reviewManager = a0.a_2.s(activity);
                s5.p managerInfoTask = reviewManager.b();
                // The info request completes asynchronously, and its kind-3 callback stores the
                // ReviewInfo on the activity. The check below therefore only sees a result stored
                // by an earlier request, so a first tap may launch nothing.
                managerInfoTask.a(new p0.d_2(activity, 3));
                ReviewInfo reviewInfo = activity.reviewInfo;
                if (reviewInfo != null) {
                    s5.p task = reviewManager.a(activity, reviewInfo);
                    task.a(new com.applovin.exoplayer2.b0_2(12));
                }
                break;
        }
    }
}
