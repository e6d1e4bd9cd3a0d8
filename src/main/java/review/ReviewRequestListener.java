/*
 * Completion listener for a review info request. It copies a successful result into the reviewInfo
 * field of the wishes screen given at construction.
 */
package review;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.ixdetia.happyfriendshipday.wishes.WishesActivity;

/**
 * Stores a successful review info request on the wishes screen. Only kind 3 is used.
 */
public final class ReviewRequestListener implements OnCompleteListener<ReviewInfo> {
    public final int kind;
    public final WishesActivity activity;

    public ReviewRequestListener(WishesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // A failed task leaves any review info stored earlier in place.
        if (task.isSuccessful()) {
            activity.reviewInfo = task.getResult();
        }
    }
}
