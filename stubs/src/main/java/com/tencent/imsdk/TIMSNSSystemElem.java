// Stand-in for the Tencent IM SDK's legacy API (com.tencent.imsdk): a friend-system tip (sub type 3
// and 4 are friend application events).
package com.tencent.imsdk;

public class TIMSNSSystemElem extends TIMElem {

    private final int subType;

    public TIMSNSSystemElem(int subType) {
        type = TIMElemType.SNSTips;
        this.subType = subType;
    }

    public int getSubType() {
        return subType;
    }
}
