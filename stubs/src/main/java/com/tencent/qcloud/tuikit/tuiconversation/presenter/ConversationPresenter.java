// Stand-in for TUIKit's TUIConversation (com.tencent.qcloud.tuikit.tuiconversation.presenter): fills
// a conversation list from the in-memory IM store (com.tencent.imsdk.v2.V2TIMConversationManager).
// With setConversationListener the list is read again whenever a conversation appears, changes or is
// deleted, so messages sent or delivered show at once with their unread counts. The data filter, if
// set, may drop rows from each fresh list. The store holds one-to-one conversations only, which is
// what every show type lists.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationPresenter {

    private ConversationListAdapter mAdapter;
    private OnDataFilter mOnDataFilter;

    private final V2TIMConversationListener mListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            loadConversation();
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            loadConversation();
        }

        @Override
        public void onConversationDeleted(List<String> conversationIDList) {
            loadConversation();
        }
    };

    public void setAdapter(ConversationListAdapter adapter) {
        mAdapter = adapter;
    }

    public void setConversationListener() {
        V2TIMManager.getConversationManager().addConversationListener(mListener);
    }

    /** Every show type lists the same one-to-one conversations (see the header). */
    public void setShowType(int showType) {
    }

    public void setOnDataFilter(OnDataFilter onDataFilter) {
        mOnDataFilter = onDataFilter;
    }

    /** Reads the whole list into the adapter (nothing while nobody is logged in). */
    public void loadConversation() {
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        List<ConversationInfo> infos = new ArrayList<>();
                        for (V2TIMConversation conversation : result.getConversationList()) {
                            infos.add(toInfo(conversation));
                        }
                        Collections.sort(infos);
                        if (mOnDataFilter != null) {
                            mOnDataFilter.onFilter(infos);
                        }
                        if (mAdapter != null) {
                            mAdapter.setDataSource(infos);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (mAdapter != null) {
                            mAdapter.setDataSource(new ArrayList<>());
                        }
                    }
                });
    }

    /** Pins the conversation when it is not pinned, else unpins it; callback.onSuccess(null) after. */
    public void setConversationTop(final ConversationInfo conversationInfo, final IUIKitCallback callback) {
        final boolean top = !conversationInfo.isTop();
        V2TIMManager.getConversationManager().pinConversation(conversationInfo.getConversationId(), top, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                conversationInfo.setTop(top);
                loadConversation();
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("TUIConversation", code, desc);
                }
            }
        });
    }

    public void deleteConversation(ConversationInfo conversationInfo) {
        V2TIMManager.getConversationManager().deleteConversation(conversationInfo.getConversationId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loadConversation();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    static ConversationInfo toInfo(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.setId(conversation.getUserID());
        info.setConversationId(conversation.getConversationID());
        info.setTitle(conversation.getShowName());
        info.setIconUrl(conversation.getFaceUrl());
        info.setUnRead(conversation.getUnreadCount());
        info.setTop(conversation.isPinned());
        info.setOrderKey(conversation.getOrderKey());
        info.setLastMessage(conversation.getLastMessage());
        String text = "";
        if (conversation.getLastMessage() != null) {
            TUIMessageBean bean = ChatMessageParser.parseMessage(conversation.getLastMessage());
            if (bean != null) {
                text = bean.getStatus() == TUIMessageBean.MSG_STATUS_REVOKE
                        ? (bean.isSelf() ? "你撤回了一条消息" : "对方撤回了一条消息") : bean.getExtra();
            }
        }
        info.setLastMessageText(text);
        return info;
    }

    /** May remove rows from each freshly read list before it is shown. */
    public interface OnDataFilter {
        void onFilter(List<ConversationInfo> conversationInfos);
    }
}
