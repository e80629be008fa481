package bczp.activity.view;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the media store about a file the app saved (a poster picture), so the gallery shows it.
 */
public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    private final MediaScannerConnection mConnection;
    private final List<String> mPending = new ArrayList<>();

    public MediaScanner(Context context) {
        mConnection = new MediaScannerConnection(context.getApplicationContext(), this);
    }

    /**
     * Scans the file once the connection to the scanner is up.
     */
    public void scan(String path) {
        if (mConnection.isConnected()) {
            mConnection.scanFile(path, null);
        } else {
            mPending.add(path);
            mConnection.connect();
        }
    }

    @Override
    public void onMediaScannerConnected() {
        for (String pending : mPending) {
            mConnection.scanFile(pending, null);
        }
        mPending.clear();
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        mConnection.disconnect();
    }
}
