// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): an image message; the image stays a local
// file path (there is no upload).
package com.tencent.imsdk.v2;

public class V2TIMImageElem {

    String path;

    public String getPath() {
        return path;
    }
}
