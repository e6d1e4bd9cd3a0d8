/*
 * Click handler for the text actions of the full status view. Action 0 opens the status editor
 * with the current text. Any other action copies the text to the clipboard, confirms with a toast,
 * shows an interstitial and plays the click sound.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.ixdetia.happyfriendshipday.FullViewStatusActivity;
import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.StatusEditActivity;

import app.toast.ToastFactory;

public final class FullViewCopyListener implements View.OnClickListener {
    public final int action;
    public final FullViewStatusActivity activity;
    public final String text;

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final String text = this.text;
        final FullViewStatusActivity activity = this.activity;
        switch (action) {
            default: {
                ((ClipboardManager)activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Status", text));
                ToastFactory.make(activity, "Copied Successfully", 1, false).show();
                activity.showInterstitial();
                MediaPlayer mp = MediaPlayer.create(activity, R.raw.click);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                return;
            }
            case 0: {
                final Intent intent = new Intent(activity, StatusEditActivity.class);
                // The editor receives the text under the "statusText" extra key, so both sides
                // must use that name.
                intent.putExtra("statusText", text);
                activity.startActivity(intent);
                return;
            }
        }
    }

    public FullViewCopyListener(final FullViewStatusActivity activity, final String text, final int action) {
        this.action = action;
        this.activity = activity;
        this.text = text;
    }
}
