// Stand-in for Luban (top.zibin.luban), which no registry serves in the form the app calls:
// hears, on the main thread, when compression starts and each file it gives, or the failure.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
