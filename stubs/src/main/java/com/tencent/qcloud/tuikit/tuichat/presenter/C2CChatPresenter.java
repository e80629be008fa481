// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat.presenter): the state of one
// one-to-one chat on screen. setChatInfo loads the latest messages of the chat from the in-memory IM
// store; initListener makes messages delivered to this chat (V2TIMMessageManager.receiveC2CMessage)
// appear at once; while the chat is shown (setChatFragmentShow(true)) its messages are marked read,
// so its unread count stays 0. sendMessage stores and sends through the IM stand-in and updates the
// row's send state; addMessageInfo shows a message on this screen only.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class C2CChatPresenter {

    /** Messages loaded per page. */
    private static final int PAGE = 20;

    private final ChatProvider mProvider = new ChatProvider();
    private final List<TUIMessageBean> mLoaded = new ArrayList<>();
    private ChatInfo mChatInfo;
    private MessageAdapter mAdapter;
    private MessageRecyclerView mRecyclerView;
    private boolean mChatShown;
    private boolean mAllLoaded;
    private NewMsgListener mNewMsgListener;

    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (mChatInfo == null || !msg.getUserID().equals(mChatInfo.getId())) {
                return;
            }
            TUIMessageBean bean = ChatMessageParser.parseMessage(msg);
            if (bean == null) {
                return;
            }
            mLoaded.add(bean);
            refresh(true);
            if (mChatShown) {
                V2TIMManager.getMessageManager().markC2CMessageAsRead(mChatInfo.getId(), null);
            }
            if (mNewMsgListener != null) {
                mNewMsgListener.onNewMessage(bean);
            }
        }
    };

    /** Binds the list this presenter fills; called by ChatView.setPresenter. */
    public void setMessageRecyclerView(MessageRecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mAdapter = recyclerView.getAdapter();
        mAdapter.setDataSource(mLoaded);
    }

    /** A new chat reloads its latest messages; the same chat again keeps them; null leaves the chat. */
    public void setChatInfo(ChatInfo chatInfo) {
        boolean sameChat = chatInfo != null && mChatInfo != null && chatInfo.getId() != null
                && chatInfo.getId().equals(mChatInfo.getId());
        mChatInfo = chatInfo;
        if (chatInfo == null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
            mLoaded.clear();
            refresh(false);
            return;
        }
        if (!sameChat) {
            mLoaded.clear();
            mAllLoaded = false;
            loadMore();
            if (mChatShown) {
                V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
            }
        }
    }

    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    public void initListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
    }

    public void setChatFragmentShow(boolean show) {
        mChatShown = show;
        if (show && mChatInfo != null) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(mChatInfo.getId(), null);
        }
    }

    /** Loads the page of messages older than the oldest one shown. */
    public void loadMore() {
        if (mChatInfo == null || mAllLoaded) {
            return;
        }
        final String chatId = mChatInfo.getId();
        TUIMessageBean oldest = null;
        for (TUIMessageBean bean : mLoaded) {
            if (bean.getV2TIMMessage() != null && bean.getV2TIMMessage().getMsgID() != null) {
                oldest = bean;
                break;
            }
        }
        final boolean first = oldest == null;
        mProvider.loadHistoryMessageList(chatId, false, PAGE, oldest, 0, new IUIKitCallback<List<TUIMessageBean>>() {
            @Override
            public void onSuccess(List<TUIMessageBean> data) {
                if (mChatInfo == null || !chatId.equals(mChatInfo.getId())) {
                    return;
                }
                mAllLoaded = data.size() < PAGE;
                mLoaded.addAll(0, data);
                refresh(first);
            }
        });
    }

    /** Shows a message on this screen only; it is not sent or stored. */
    public void addMessageInfo(TUIMessageBean messageBean) {
        if (messageBean == null) {
            return;
        }
        mLoaded.add(messageBean);
        refresh(true);
    }

    public List<TUIMessageBean> getLoadedMessageInfoList() {
        return mLoaded;
    }

    public ChatProvider getProvider() {
        return mProvider;
    }

    /** Takes the message off the screen, and out of the store when it was stored. */
    public void onMessageDeleted(TUIMessageBean messageBean) {
        int index = indexOf(messageBean);
        if (index < 0) {
            return;
        }
        mLoaded.remove(index);
        V2TIMMessage message = messageBean.getV2TIMMessage();
        if (message != null && message.getMsgID() != null) {
            V2TIMManager.getMessageManager().deleteMessages(Collections.singletonList(message), null);
        }
        refresh(false);
    }

    public void setNewMsgListener(NewMsgListener listener) {
        mNewMsgListener = listener;
    }

    /**
     * Sends to the chat's peer. A new message is added to the screen first (being sent); a retry
     * sends the shown one again. The row then shows it sent or failed.
     */
    public void sendMessage(final TUIMessageBean messageBean, boolean retry, final IUIKitCallback<TUIMessageBean> callback) {
        if (messageBean == null || messageBean.getV2TIMMessage() == null) {
            if (callback != null) {
                callback.onError("TUIChat", 6017, "message is empty");
            }
            return;
        }
        if (!retry || indexOf(messageBean) < 0) {
            mLoaded.add(messageBean);
        }
        messageBean.setStatus(TUIMessageBean.MSG_STATUS_SENDING);
        refresh(true);
        if (mChatInfo == null) {
            messageBean.setStatus(TUIMessageBean.MSG_STATUS_SEND_FAIL);
            refresh(false);
            if (callback != null) {
                callback.onError("TUIChat", 6017, "no chat");
            }
            return;
        }
        V2TIMManager.getMessageManager().sendMessage(messageBean.getV2TIMMessage(), mChatInfo.getId(),
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        messageBean.setCommonAttribute(message);
                        refresh(false);
                        if (callback != null) {
                            callback.onSuccess(messageBean);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        messageBean.setStatus(TUIMessageBean.MSG_STATUS_SEND_FAIL);
                        refresh(false);
                        if (callback != null) {
                            callback.onError("TUIChat", code, desc);
                        }
                    }
                });
    }

    public void revokeMessage(final TUIMessageBean messageBean) {
        if (messageBean == null || messageBean.getV2TIMMessage() == null) {
            return;
        }
        V2TIMManager.getMessageManager().revokeMessage(messageBean.getV2TIMMessage(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                messageBean.setStatus(TUIMessageBean.MSG_STATUS_REVOKE);
                refresh(false);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** By identity: the app's beans may count different messages as equal (same job, same place). */
    private int indexOf(TUIMessageBean messageBean) {
        for (int i = 0; i < mLoaded.size(); i++) {
            if (mLoaded.get(i) == messageBean) {
                return i;
            }
        }
        return -1;
    }

    private void refresh(boolean scrollToEnd) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (scrollToEnd && mRecyclerView != null) {
            mRecyclerView.scrollToEnd();
        }
    }

    /** Told of each message delivered to the chat while it is open. */
    public interface NewMsgListener {
        void onNewMessage(TUIMessageBean messageBean);
    }
}
