/*
 * Callbacks for scan results: one file's path and Uri, or all paths.
 */
package bczp.activity.ui.circle.plaid;

import android.net.Uri;

public interface ScannerListener {
    void oneComplete(String path, Uri uri);
    void allComplete(String paths[]);
}
