// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat): a custom message whose type
// code has no registered bean (see TUIChatService); shows its description.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class CustomMessageBean extends TUIMessageBean {

    private String description;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage.getCustomElem() != null) {
            description = v2TIMMessage.getCustomElem().getDescription();
        }
    }

    @Override
    public String onGetDisplayString() {
        return description != null && !description.isEmpty() ? description : "[自定义消息]";
    }
}
