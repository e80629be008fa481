// Stand-in for the Tencent IM SDK's legacy API (com.tencent.imsdk): message element kinds.
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid,
    Text,
    Image,
    Sound,
    Custom,
    SNSTips
}
