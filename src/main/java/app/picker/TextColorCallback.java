/*
 * Routes a colour picked in the dialog to the editor activity according to kind.
 */
package app.picker;

import com.ixdetia.happyfriendshipday.StatusEditActivity;

/**
 * Takes the colour picked in the editor's colour dialog. Kind 4 makes it the status text colour.
 */
public final class TextColorCallback {
    public final StatusEditActivity activity;
    public final int kind;

    public TextColorCallback(final StatusEditActivity activity, final int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void onColorPicked(final int color) {
        // Any other kind leaves the colour unused.
        if (kind == 4) {
            activity.statusTextView.setTextColor(color);
        }
    }
}
