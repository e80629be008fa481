// Stand-in for the legacy TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation.base): a
// conversation row of the legacy list; the app only names it as a listener parameter
// (IOnConversationMewssageDrawListener).
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

public class ConversationInfo {
}
