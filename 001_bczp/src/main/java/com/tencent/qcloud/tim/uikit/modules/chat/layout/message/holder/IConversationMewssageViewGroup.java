/*
 * Declares an empty class with no fields, methods or explicit supertype.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

public class IConversationMewssageViewGroup {
}
