package app.compat;

import com.ixdetia.happyfriendshipday.StatusEditActivity;

/**
 * Takes the colour picked in the editor's colour dialog. Kind 4 makes it the status text colour.
 */
public final class ContentCallbacks {
    public final StatusEditActivity activity;
    public final int kind;

    public ContentCallbacks(final StatusEditActivity activity, final int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void onColorPicked(final int color) {
        if (kind == 4) {
            activity.statusTextView.setTextColor(color);
        }
    }
}
