package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

public class ConversationLayout {
}
