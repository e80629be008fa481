// Stand-in for the Tencent IM SDK's legacy API (com.tencent.imsdk): an image element (local path;
// level 0 sends the original, the default compresses).
package com.tencent.imsdk;

public class TIMImageElem extends TIMElem {

    private String path;
    private int level = 1;

    public TIMImageElem() {
        type = TIMElemType.Image;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
