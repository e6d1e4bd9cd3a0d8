/*
 * Handles dashboard clicks with two actions. Action 0 checks the active network. When it is
 * connected, it opens ImagesActivity and calls onActionDone; otherwise it shows a dialog asking
 * for a connection and stays on the current screen. Any other action opens PolicyActivity with no
 * network check.
 */
package app.ui;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

import com.ixdetia.happyfriendshipday.DashboardActivity;
import com.ixdetia.happyfriendshipday.PolicyActivity;
import com.ixdetia.happyfriendshipday.image.ImagesActivity;

public final class NetworkCheckListener implements View.OnClickListener {
    public final int action;
    public final DashboardActivity activity;

    public NetworkCheckListener(DashboardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService("connectivity");
                // getActiveNetworkInfo gives null when no network is active, and both null and
                // not-connected lead to the dialog.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                boolean connected = false;
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    Log.d("Network", "Connected");
                    connected = true;
                } else {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    builder.setTitle("No internet Connection");
                    builder.setMessage("Please turn on internet connection to continue");
                    // The dialog offers only a close button, so the user must tap again after
                    // connecting.
                    DismissDialogListener closeListener = new DismissDialogListener();
                    builder.setNegativeButton("close", closeListener);
                    builder.create().show();
                    Log.d("Network", "Not Connected");
                }
                // Keeping navigation behind the flag means the image screen opens only after a
                // check that found a connection.
                if (connected) {
                    activity.startActivity(new Intent(activity, ImagesActivity.class));
                    activity.onActionDone();
                }
                return;
            default:
                activity.startActivity(new Intent(activity, PolicyActivity.class));
                return;
        }
    }
}
