package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scan results are ignored; neither path nor uri is used.
 * Ignores the scanned path and URI, so callers get no notice when a scan finishes.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // do nothing
    }
}
