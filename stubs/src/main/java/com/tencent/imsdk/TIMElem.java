// Stand-in for the Tencent IM SDK's legacy API (com.tencent.imsdk): one element of a TIMMessage.
package com.tencent.imsdk;

public class TIMElem {

    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }
}
