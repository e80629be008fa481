package bczp.activity.view;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Tells the media store about a file the app saved (a poster picture), so the gallery shows it.
 */
public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    private final MediaScannerConnection mConnection;
    private String mPath;

    public MediaScanner(Context context) {
        mConnection = new MediaScannerConnection(context.getApplicationContext(), this);
    }

    /**
     * Scans the file once the connection to the scanner is up.
     */
    public void scan(String path) {
        mPath = path;
        if (mConnection.isConnected()) {
            mConnection.scanFile(path, null);
        } else {
            mConnection.connect();
        }
    }

    @Override
    public void onMediaScannerConnected() {
        if (mPath != null) {
            mConnection.scanFile(mPath, null);
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        mConnection.disconnect();
    }
}
