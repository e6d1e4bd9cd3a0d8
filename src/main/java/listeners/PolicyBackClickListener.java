/*
 * Closes the policy screen when its back arrow is tapped, by finishing the activity given at
 * construction.
 */
package listeners;

import android.view.View;

import com.ixdetia.happyfriendshipday.PolicyActivity;

/**
 * The policy screen's back arrow: closes the screen. Only kind 1 is used.
 */
public final class PolicyBackClickListener implements View.OnClickListener {
    public final int kind;
    public final PolicyActivity activity;

    public PolicyBackClickListener(PolicyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // finish returns to the screen below this one in the task, without going through
        // onBackPressed.
        activity.finish();
    }
}
