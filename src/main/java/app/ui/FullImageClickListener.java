/*
 * Click handler for one grid image that plays a short click sound, then opens the full-screen
 * image viewer. It passes the adapter's whole image list and the tapped position, so the viewer
 * can start at that item.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.image.FullImageActivity;

public final class FullImageClickListener implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final int position;

    @Override
    public final void onClick(final View view) {
        final ImageListAdapter adapter = this.adapter;
        final Context activity = adapter.activity;
        MediaPlayer mp = MediaPlayer.create(activity, R.raw.click);
        // Releases the player once the sound finishes, since a new one is created on every tap.
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
        final Intent intent = new Intent(activity, FullImageActivity.class);
        intent.putExtra("list", adapter.images);
        intent.putExtra("pos", this.position);
        activity.startActivity(intent);
    }

    public FullImageClickListener(final ImageListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
