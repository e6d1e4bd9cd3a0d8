/*
 * Dispatches three dashboard buttons on the action code. Action 0 speaks the activity's status
 * text. Action 1 shares an app-recommendation message through a chooser and swallows any failure.
 * Any other value shares the status text with an app footer directly, then shows a toast and calls
 * onActionDone.
 */
package app.ui;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.DashboardActivity;

public final class DashboardShareListener implements View.OnClickListener {
    public final int action;
    public final DashboardActivity activity;

    public DashboardShareListener(DashboardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                TextToSpeech textToSpeech = activity.textToSpeech;
                String textAnnounce = activity.statusText;
                // QUEUE_FLUSH drops anything still being spoken, so repeated taps restart speech
                // instead of stacking it.
                textToSpeech.speak(textAnnounce, TextToSpeech.QUEUE_FLUSH, null, null);
                return;
            case 1:
                // Any exception while building or starting the chooser is caught, so a failed
                // share leaves the screen as it was.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
                    // The message is the splash description from resources plus a store line,
                    // followed by the store link and a blank line.
                    String shareText = activity.getString(R.string.splash_description) + " Download From Play Store \n\n";
                    intent.putExtra("android.intent.extra.TEXT", shareText + "https://play.google.com/store/apps/details?id=com.example.statusapp\n\n");
                    activity.startActivity(Intent.createChooser(intent, "Share via"));
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                String appName = activity.getString(R.string.app_name);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", activity.statusText + "\n \nShared Using " + appName + " . get it Here ::  https://play.google.com/store/apps/details?id=com.example.statusapp");
                // Unlike action 1, this starts the SEND intent without a chooser, and a failure to
                // start it is not caught here.
                activity.startActivity(shareIntent);
                app.toast.ToastFactory.make(activity, "Thank you for Sharing!", 1, false).show();
                activity.onActionDone();
                return;
        }
    }
}
