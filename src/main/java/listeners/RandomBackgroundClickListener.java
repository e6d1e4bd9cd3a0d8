/*
 * Delegates a tap on the full view's status to the activity's setRandomBackground, so each tap
 * picks the background anew through that method on the activity fixed at construction.
 */
package listeners;

import android.view.View;

import com.ixdetia.happyfriendshipday.FullViewStatusActivity;

/**
 * A tap on the full view's status gives it a new random background. Only kind 1 is used.
 */
public final class RandomBackgroundClickListener implements View.OnClickListener {
    public final int kind;
    public final FullViewStatusActivity activity;

    public RandomBackgroundClickListener(FullViewStatusActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setRandomBackground();
    }
}
