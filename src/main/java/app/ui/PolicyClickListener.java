/*
 * Handles taps on two menu items by an integer kind: kind 0 only shows a short "Coming Soon"
 * toast, while any other value opens the policy screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixdetia.happyfriendshipday.MainActivity;
import com.ixdetia.happyfriendshipday.PolicyActivity;

public final class PolicyClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public PolicyClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
              Toast.makeText(activity, "Coming Soon", Toast.LENGTH_SHORT).show();
              break;
            // Every non-zero kind reaches this branch, not just 1.
            default:
                activity.startActivity(new Intent(activity, PolicyActivity.class));
                break;
        }
    }
}
