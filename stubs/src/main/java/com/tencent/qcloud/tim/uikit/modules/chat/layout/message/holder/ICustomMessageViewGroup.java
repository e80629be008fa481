// Stand-in for the legacy TUIKit (com.tencent.qcloud.tim.uikit...holder): the row a custom message
// draws itself into (IOnCustomMessageDrawListener).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {

    /** Replaces the whole row with view. */
    void addMessageItemView(View view);

    /** Puts view in the row's bubble, beside the sender's avatar. */
    void addMessageContentView(View view);
}
