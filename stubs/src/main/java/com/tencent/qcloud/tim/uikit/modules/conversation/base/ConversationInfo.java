package com.tencent.qcloud.tim.uikit.modules.conversation.base;

public class ConversationInfo {
}
