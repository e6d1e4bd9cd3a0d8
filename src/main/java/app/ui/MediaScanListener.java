package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ixdetia.happyfriendshipday.FullViewStatusActivity;

/**
 * Scan results are ignored; neither path nor uri is used.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
