// Stand-in for TUIKit's TUIConversation (com.tencent.qcloud.tuikit.tuiconversation.ui.view): the
// conversation list view over a ConversationPresenter; initDefault loads the list.
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

public class ConversationLayout extends FrameLayout {

    private final ConversationListLayout mConversationList;
    private ConversationPresenter mPresenter;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mConversationList = new ConversationListLayout(context);
        addView(mConversationList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPresenter(ConversationPresenter presenter) {
        mPresenter = presenter;
        presenter.setAdapter(mConversationList.getAdapter());
    }

    public void initDefault() {
        if (mPresenter != null) {
            mPresenter.loadConversation();
        }
    }

    public ConversationListLayout getConversationList() {
        return mConversationList;
    }

    /** Pins the conversation when it is not pinned, else unpins it. */
    public void setConversationTop(ConversationInfo conversationInfo, IUIKitCallback callback) {
        if (mPresenter != null) {
            mPresenter.setConversationTop(conversationInfo, callback);
        }
    }

    public void deleteConversation(ConversationInfo conversationInfo) {
        if (mPresenter != null) {
            mPresenter.deleteConversation(conversationInfo);
        }
    }
}
