/*
 * Posted to swap the splash screen's progress bar for its Continue card. run hides the bar given
 * at construction and shows the activity's continueCard, touching no other state.
 */
package runnables;

import android.view.View;
import android.widget.ProgressBar;

import com.ixdetia.happyfriendshipday.SplashActivity;

/**
 * Posted to run once the splash progress bar has finished: the bar gives way to the Continue
 * card. Only kind 4 is used.
 */
public final class DelayedCardRunnable implements Runnable {
    public final int kind;
    public final SplashActivity activity;
    public final ProgressBar progressBar;

    public DelayedCardRunnable(SplashActivity activity, int kind, ProgressBar progressBar) {
        this.kind = kind;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        // GONE rather than INVISIBLE, so the bar also stops taking up layout space.
        progressBar.setVisibility(View.GONE);
        activity.continueCard.setVisibility(View.VISIBLE);
    }
}
