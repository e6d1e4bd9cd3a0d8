/*
 * Links a SeekBar to the status text size: each progress change sets statusTextView's size to the
 * progress value, and touch start and stop do nothing.
 */
package app.ui;

import android.widget.SeekBar;

import com.ixdetia.happyfriendshipday.StatusEditActivity;

public final class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final StatusEditActivity activity;

    public TextSizeSeekListener(StatusEditActivity statusEditActivity) {
        this.activity = statusEditActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setTextSize(float) treats the value as sp, so progress 24 gives 24sp and progress 0
        // gives zero. fromUser is ignored, so changes made from code also resize the text.
        this.activity.statusTextView.setTextSize(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
