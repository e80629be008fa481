// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat): an image message (local path).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class ImageMessageBean extends TUIMessageBean {

    private String path;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage.getImageElem() != null) {
            path = v2TIMMessage.getImageElem().getPath();
        }
    }

    @Override
    public String onGetDisplayString() {
        return "[图片]";
    }

    public String getPath() {
        return path;
    }
}
