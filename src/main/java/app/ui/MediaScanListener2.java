package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Ignores the scanned path and URI, so callers get no notice when a scan finishes.
 */
public final class MediaScanListener2 implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // do nothing
    }

}
