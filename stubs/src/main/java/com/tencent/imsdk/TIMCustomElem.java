// Stand-in for the Tencent IM SDK's legacy API (com.tencent.imsdk): a custom element; the data bytes
// are kept as given.
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {

    private byte[] data;

    public TIMCustomElem() {
        type = TIMElemType.Custom;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
