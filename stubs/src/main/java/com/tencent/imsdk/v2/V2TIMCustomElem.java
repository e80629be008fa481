// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the payload of a custom message. The data
// bytes are kept as given, so the app's own message types (TIMMsgType JSON) round-trip.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {

    byte[] data;
    String description;
    byte[] extension;

    public byte[] getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public byte[] getExtension() {
        return extension;
    }
}
