// Stand-in for the legacy TUIKit (com.tencent.qcloud.tim.uikit...holder): draws custom messages of
// the legacy chat (MessageLayout.setOnCustomMessageDrawListener).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IOnCustomMessageDrawListener {

    void onDraw(ICustomMessageViewGroup parent, MessageInfo info);
}
