// Stand-in for OkGo's transfer progress (com.lzy.okgo.model.Progress), which no registry serves:
// bytes done, bytes in all (-1 if unknown) and the fraction done (0..1).
package com.lzy.okgo.model;

public class Progress {

    public long currentSize;
    public long totalSize = -1;
    public float fraction;

    public Progress() {
    }

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
    }

    @Override
    public String toString() {
        return "Progress{currentSize=" + currentSize + ", totalSize=" + totalSize + ", fraction=" + fraction + "}";
    }
}
