// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat.ui.view.message): the message list
// of ChatView. It owns its MessageAdapter from the start. A long tap's menu (showItemPopMenu) offers
// copy and add-as-quick-phrase for text, delete, revoke for own sent messages and resend for failed
// ones, and reports the choice to the OnPopActionClickListener. Scrolling to the top asks the
// load-more handler for older messages; a tap on empty space is reported too.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;

public class MessageRecyclerView extends RecyclerView {

    private final MessageAdapter mAdapter = new MessageAdapter();
    private OnPopActionClickListener mPopActionClickListener;
    private OnEmptySpaceClickListener mEmptySpaceClickListener;
    private OnLoadMoreHandler mLoadMoreHandler;

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        super.setAdapter(mAdapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && mLoadMoreHandler != null && !canScrollVertically(-1)) {
                    mLoadMoreHandler.loadMore();
                }
            }
        });
    }

    @Override
    public MessageAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    public void setPopActionClickListener(OnPopActionClickListener listener) {
        mPopActionClickListener = listener;
    }

    public void setEmptySpaceClickListener(OnEmptySpaceClickListener listener) {
        mEmptySpaceClickListener = listener;
    }

    /** null: scrolling to the top loads nothing more. */
    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        mLoadMoreHandler = handler;
    }

    public void setAvatarRadius(int radius) {
        MessageProperties.getInstance().setAvatarRadius(radius);
    }

    public void setLeftBubble(Drawable bubble) {
        MessageProperties.getInstance().setLeftBubble(bubble);
    }

    public void setRightBubble(Drawable bubble) {
        MessageProperties.getInstance().setRightBubble(bubble);
    }

    public void setLeftChatContentFontColor(int color) {
        MessageProperties.getInstance().setLeftChatContentFontColor(color);
    }

    public void setRightChatContentFontColor(int color) {
        MessageProperties.getInstance().setRightChatContentFontColor(color);
    }

    public void scrollToEnd() {
        if (mAdapter.getItemCount() > 0) {
            scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    /** Shows the action menu of messageBean under anchor (index: the row's place in the list). */
    public void showItemPopMenu(int index, final TUIMessageBean messageBean, View anchor) {
        if (messageBean == null || anchor == null || mPopActionClickListener == null) {
            return;
        }
        // The library's long-tap menu also offers multi-select, forward, reply and quote, but this
        // stub's menu never adds them, so onMultiSelectMessageClick, onForwardMessageClick,
        // onReplyMessageClick and onQuoteMessageClick are never called from here.
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        final boolean text = messageBean instanceof TextMessageBean;
        if (text) {
            menu.getMenu().add(0, 1, 0, "复制");
        }
        menu.getMenu().add(0, 2, 0, "删除");
        if (messageBean.isSelf() && messageBean.getStatus() == TUIMessageBean.MSG_STATUS_SEND_SUCCESS) {
            menu.getMenu().add(0, 3, 0, "撤回");
        }
        if (messageBean.getStatus() == TUIMessageBean.MSG_STATUS_SEND_FAIL) {
            menu.getMenu().add(0, 4, 0, "重发");
        }
        if (text) {
            menu.getMenu().add(0, 5, 0, "添加常用语");
        }
        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 1:
                    mPopActionClickListener.onCopyClick(messageBean);
                    break;
                case 2:
                    mPopActionClickListener.onDeleteMessageClick(messageBean);
                    break;
                case 3:
                    mPopActionClickListener.onRevokeMessageClick(messageBean);
                    break;
                case 4:
                    mPopActionClickListener.onSendMessageClick(messageBean, true);
                    break;
                default:
                    mPopActionClickListener.onAddQuickMessageClick(messageBean);
            }
            return true;
        });
        menu.show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP && mEmptySpaceClickListener != null
                && findChildViewUnder(e.getX(), e.getY()) == null) {
            mEmptySpaceClickListener.onClick();
        }
        return super.onTouchEvent(e);
    }

    public interface OnEmptySpaceClickListener {
        void onClick();
    }

    public interface OnLoadMoreHandler {
        void loadMore();
    }

    public interface OnPopActionClickListener {
        void onCopyClick(TUIMessageBean messageBean);

        void onSendMessageClick(TUIMessageBean messageBean, boolean retry);

        void onDeleteMessageClick(TUIMessageBean messageBean);

        void onRevokeMessageClick(TUIMessageBean messageBean);

        void onMultiSelectMessageClick(TUIMessageBean messageBean);

        void onForwardMessageClick(TUIMessageBean messageBean);

        void onReplyMessageClick(TUIMessageBean messageBean);

        void onQuoteMessageClick(TUIMessageBean messageBean);

        void onAddQuickMessageClick(TUIMessageBean messageBean);
    }
}
