// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat.ui.interfaces): taps on chat
// rows. position is the row's adapter position.
package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public abstract class OnItemClickListener {

    public void onMessageLongClick(View view, int position, TUIMessageBean messageBean) {
    }

    public void onUserIconClick(View view, int position, TUIMessageBean messageBean) {
    }

    /** A tap on the tip of an own revoked message, to edit its text again. */
    public void onReEditRevokeMessage(View view, int position, TUIMessageBean messageBean) {
    }
}
