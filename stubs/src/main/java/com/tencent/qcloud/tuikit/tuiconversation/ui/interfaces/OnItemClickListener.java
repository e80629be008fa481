package com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces;

public interface OnItemClickListener {
}
