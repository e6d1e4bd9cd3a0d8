/*
 * One click listener serves two buttons, chosen by the action code given at construction. Action 0
 * treats target as MainActivity and payload as text: it may show an interstitial, copies the text
 * to the clipboard, shows a toast, closes the bottom sheet and plays a click sound. Any other
 * action treats target as a status view holder and payload as a StatusText. It then sends a share
 * intent, shows a thank-you toast and plays the same sound.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.ixdetia.happyfriendshipday.MainActivity;
import com.ixdetia.happyfriendshipday.R;

public final class CopyShareListener implements View.OnClickListener {
    public final int action;
    public final Object payload;
    public final Object target;

    /**
     * target and payload are untyped, so their real types must match the action, or onClick throws
     * ClassCastException.
     */
    public CopyShareListener(Object fragment, int action, Object message) {
        this.action = action;
        this.target = fragment;
        this.payload = message;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                CharSequence fullText = (CharSequence) payload;
                // The ad shows only if one is already loaded; the copy happens either way.
                if (mainActivity.interstitialAd.isReady()) {
                    mainActivity.interstitialAd.showAd();
                }
                ((ClipboardManager) mainActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Status", fullText));
                app.toast.ToastFactory.make(mainActivity, "Copied Successfully", 1, false).show();
                mainActivity.bottomSheet.dismiss();
                MediaPlayer mp = MediaPlayer.create(mainActivity, R.raw.click);
                // No reference to the player is kept, so releasing it on completion frees it once
                // the sound ends.
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                return;
            default:
                MessageListAdapter.StatusViewHolder holder = (MessageListAdapter.StatusViewHolder) target;
                StatusText statusText = (StatusText) payload;
                Context context = holder.itemView.getContext();
                String appName = context.getString(R.string.app_name);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                // The shared text is the status, a blank line, and a footer naming the app taken
                // from resources.
                shareIntent.putExtra("android.intent.extra.TEXT", statusText.text + "\n \nShared Using " + appName + " . get it Here ::  https://play.google.com/store/apps/details?id=com.example.statusapp");
                MessageListAdapter messageListAdapter = holder.adapter;
                Context adapterContext = messageListAdapter.context;
                // The view's context is used only for the app name; the adapter's context starts
                // the share and plays the sound.
                adapterContext.startActivity(shareIntent);
                app.toast.ToastFactory.make(adapterContext, "Thank you for Sharing!", 1, false).show();
                MediaPlayer mp2 = MediaPlayer.create(adapterContext, R.raw.click);
                mp2.setOnCompletionListener(MediaPlayer::release);
                mp2.start();
                return;
        }
    }
}
