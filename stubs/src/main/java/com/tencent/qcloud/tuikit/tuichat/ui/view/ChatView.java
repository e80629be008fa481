// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat.ui.view): the chat screen's view,
// a title bar, the message list (MessageRecyclerView) and a plain input row (text and a send
// button), over a C2CChatPresenter. The children exist from construction, so getMessageLayout()
// works before initDefault().
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

public class ChatView extends LinearLayout {

    private final TextView mTitleBar;
    private final MessageRecyclerView mMessageLayout;
    private final LinearLayout mInputLayout;
    private final EditText mInput;
    private C2CChatPresenter mPresenter;
    private ChatInfo mChatInfo;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        mTitleBar = new TextView(context);
        mTitleBar.setGravity(Gravity.CENTER);
        mTitleBar.setPadding(pad, pad, pad, pad);
        mTitleBar.setTextSize(17);
        addView(mTitleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mMessageLayout = new MessageRecyclerView(context);
        addView(mMessageLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mInputLayout = new LinearLayout(context);
        mInputLayout.setOrientation(HORIZONTAL);
        mInput = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = mInput.getText().toString();
            if (!text.trim().isEmpty()) {
                sendMessage(ChatMessageBuilder.buildTextMessage(text), false);
                mInput.setText("");
            }
        });
        mInputLayout.addView(mInput, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mInputLayout.addView(send, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mInputLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows the title bar and input row and makes scrolling to the top load older messages. */
    public void initDefault() {
        mTitleBar.setVisibility(View.VISIBLE);
        mInputLayout.setVisibility(View.VISIBLE);
        mMessageLayout.setLoadMoreMessageHandler(() -> {
            if (mPresenter != null) {
                mPresenter.loadMore();
            }
        });
    }

    public void setPresenter(C2CChatPresenter presenter) {
        mPresenter = presenter;
        presenter.setMessageRecyclerView(mMessageLayout);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mTitleBar.setText(chatInfo != null ? chatInfo.getChatName() : "");
        if (mPresenter != null) {
            mPresenter.setChatInfo(chatInfo);
        }
    }

    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    /**
     * Returns a plain TextView that shows only the chat name, with no back button or menu, whereas
     * TUIKit's ChatView returns a TitleBarLayout with left, middle and right parts.
     */
    public View getTitleBar() {
        return mTitleBar;
    }

    /**
     * Returns a row holding one EditText and a send button, whereas TUIKit's ChatView returns its
     * InputView, which also offers voice, emoji and more-actions input.
     */
    public View getInputLayout() {
        return mInputLayout;
    }

    public MessageRecyclerView getMessageLayout() {
        return mMessageLayout;
    }

    public void sendMessage(TUIMessageBean messageBean, boolean retry) {
        if (mPresenter != null) {
            mPresenter.sendMessage(messageBean, retry, null);
        }
    }

    public void revokeMessage(TUIMessageBean messageBean) {
        if (mPresenter != null) {
            mPresenter.revokeMessage(messageBean);
        }
    }

    /** Leaves the chat: stops voice playback and detaches the presenter from it. */
    public void exitChat() {
        AudioPlayer.getInstance().stopPlay();
        if (mPresenter != null) {
            mPresenter.setChatFragmentShow(false);
            mPresenter.setChatInfo(null);
        }
    }
}
