/*
 * Declares a single-method callback, onDraw, that passes implementers a ConversationInfo; it can
 * be implemented with a lambda.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public interface IOnConversationMewssageDrawListener {


     void onDraw(ConversationInfo info) ;
}
