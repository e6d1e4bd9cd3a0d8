/*
 * Click handler for one status list row, tied to its view holder and that row's message. Action 0
 * opens FullViewStatusActivity with the message and plays a click sound. Any other action speaks
 * the message through the adapter's shared TextToSpeech and counts spoken statuses on the adapter.
 * The counter lives on the adapter, so taps on all rows add to one count.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import com.ixdetia.happyfriendshipday.FullViewStatusActivity;
import com.ixdetia.happyfriendshipday.R;

public final class StatusSpeakListener implements View.OnClickListener {
    public final int action;
    public final MessageListAdapter.StatusViewHolder owner;
    public final String message;

    public StatusSpeakListener(MessageListAdapter.StatusViewHolder messageAdapter, String message, int action) {
        this.action = action;
        this.owner = messageAdapter;
        this.message = message;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                MessageListAdapter messageListAdapter = owner.adapter;
                Intent intent = new Intent(messageListAdapter.context, FullViewStatusActivity.class);
                intent.putExtra("statusText", message);
                Context context = messageListAdapter.context;
                context.startActivity(intent);
                MediaPlayer mp = MediaPlayer.create(context, R.raw.click);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                return;
            default:
                MessageListAdapter messageListAdapter2 = owner.adapter;
                // QUEUE_FLUSH cuts off any status still being spoken, so the newest tap is the one
                // heard.
                messageListAdapter2.textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
                // The count is raised before the check, so starting from 0 the third, sixth and
                // ninth taps reach the ad branch.
                int count = messageListAdapter2.speakCount + 1;
                messageListAdapter2.speakCount = count;
                // Every third spoken status may show an ad
                if (count % 3 == 0) {
                    Context context2 = messageListAdapter2.context;
                    // A true isPremium flag in the subs preferences ends here with no ad; a
                    // missing flag counts as not premium.
                    if (context2.getSharedPreferences("subs", 0).getBoolean("isPremium", false)) {
                        Toast.makeText(context2, "Ads Not Show", 0).show();
                        return;
                    }
                    Toast.makeText(context2, "Ads Show", 0).show();
                    // With no ad loaded, the tap only shows the toast. The count is not rolled
                    // back, so the next chance comes three taps later.
                    if (!messageListAdapter2.interstitialAd.isReady()) {
                        return;
                    }
                    messageListAdapter2.interstitialAd.showAd();
                    return;
                }
                return;
        }
    }
}
