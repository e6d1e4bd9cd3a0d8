/*
 * Handles taps that either pass a status text to the editor or send it through the system share
 * sheet. target is cast to the activity that the kind expects, so kind and target must be created
 * together. Kind 0 or 1 needs a FullViewStatusActivity, and any other kind needs a MainActivity;
 * otherwise the cast throws ClassCastException. shareIntent builds the plain-text intent used by
 * both share branches.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.FullViewStatusActivity;
import com.ixdetia.happyfriendshipday.MainActivity;
import com.ixdetia.happyfriendshipday.StatusEditActivity;

/**
 * Kind 0 opens the editor with the text from the full view, 1 shares the text from the full
 * view's bottom sheet, and any other value shares it from the home screen's bottom sheet.
 */
public final class EditOrShareClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final CharSequence text;

    public EditOrShareClickListener(Object target, CharSequence text, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                FullViewStatusActivity activity = (FullViewStatusActivity) target;
                // StatusEditActivity reads the "statusText" extra in onCreate, so the key must
                // match there.
                Intent intent = new Intent(activity, StatusEditActivity.class);
                // Kind 0 is always given the String read from the intent.
                intent.putExtra("statusText", (String) text);
                activity.startActivity(intent);
                break;
            }
            case 1: {
                FullViewStatusActivity activity = (FullViewStatusActivity) target;
                activity.startActivity(shareIntent(activity.getString(R.string.app_name)));
                // The chooser is started first and then the bottom sheet this tap came from is
                // closed.
                activity.bottomSheet.dismiss();
                break;
            }
            default: {
                MainActivity activity = (MainActivity) target;
                activity.startActivity(shareIntent(activity.getString(R.string.app_name)));
                activity.bottomSheet.dismiss();
                break;
            }
        }
    }

    private Intent shareIntent(String appName) {
        // ACTION_SEND with type text/plain lets any app that accepts plain text receive the
        // status.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // text is joined by its toString(), so any styling spans are dropped. The app name comes
        // from the target activity's string resources.
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n \nShared Using " + appName + " . get it Here ::  https://play.google.com/store/apps/details?id=com.example.statusapp");
        return intent;
    }
}
