// Stand-in for the legacy TUIKit (com.tencent.qcloud.tim.uikit...message): the legacy chat's message
// list (rows of ChatLayout). Custom messages are drawn by the IOnCustomMessageDrawListener into a
// MessageCustomHolder; the others show their summary text. A long tap's menu offers copy (text),
// delete, revoke (own) and resend (failed) to the OnPopActionClickListener.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {

    private final List<MessageInfo> mData = new ArrayList<>();
    private IOnCustomMessageDrawListener mOnCustomMessageDrawListener;
    private OnItemClickListener mOnItemClickListener;
    private OnPopActionClickListener mOnPopActionClickListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Every type but custom shows only its summary text, unlike TUIKit, which draws
                // text, image and voice bubbles with avatars.
                if (viewType == MessageInfo.MSG_TYPE_CUSTOM) {
                    return new MessageCustomHolder(parent.getContext());
                }
                TextView text = new TextView(parent.getContext());
                text.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                final MessageInfo info = mData.get(position);
                final int adapterPosition = position;
                // Only long taps reach OnItemClickListener here; taps on a row or an avatar call
                // nothing, unlike TUIKit, which reports them through onMessageClick and
                // onUserIconClick.
                holder.itemView.setOnLongClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onMessageLongClick(v, adapterPosition, info);
                    }
                    return true;
                });
                if (holder instanceof MessageCustomHolder) {
                    MessageCustomHolder custom = (MessageCustomHolder) holder;
                    custom.reset(info.isSelf());
                    if (mOnCustomMessageDrawListener != null) {
                        mOnCustomMessageDrawListener.onDraw(custom, info);
                    }
                } else {
                    TextView text = (TextView) holder.itemView;
                    text.setText(info.getStatus() == MessageInfo.MSG_STATUS_REVOKE ? "消息已撤回" : String.valueOf(info.getExtra()));
                    text.setTextSize(MessageLayoutUI.Properties.getInstance().getChatContextFontSize());
                    text.setTextColor(info.isSelf() ? MessageLayoutUI.Properties.getInstance().getRightChatContentFontColor()
                            : MessageLayoutUI.Properties.getInstance().getLeftChatContentFontColor());
                }
            }

            @Override
            public int getItemViewType(int position) {
                return mData.get(position).getMsgType();
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        });
    }

    /** The rows shown, oldest first; ChatLayout changes them. */
    public List<MessageInfo> getDataSource() {
        return mData;
    }

    /**
     * These rows are never drawn in the bubble drawables set here, unlike TUIKit, which puts each
     * message in its side's bubble.
     */
    public void setLeftBubble(Drawable bubble) {
        MessageLayoutUI.Properties.getInstance().setLeftBubble(bubble);
    }

    public void setRightBubble(Drawable bubble) {
        MessageLayoutUI.Properties.getInstance().setRightBubble(bubble);
    }

    public void setLeftChatContentFontColor(int color) {
        MessageLayoutUI.Properties.getInstance().setLeftChatContentFontColor(color);
    }

    public void setRightChatContentFontColor(int color) {
        MessageLayoutUI.Properties.getInstance().setRightChatContentFontColor(color);
    }

    public void setChatContextFontSize(int size) {
        MessageLayoutUI.Properties.getInstance().setChatContextFontSize(size);
    }

    public void setAvatarRadius(int radius) {
        MessageLayoutUI.Properties.getInstance().setAvatarRadius(radius);
    }

    public void setAvatarSize(int[] size) {
        MessageLayoutUI.Properties.getInstance().setAvatarSize(size);
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mOnCustomMessageDrawListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setPopActionClickListener(OnPopActionClickListener listener) {
        mOnPopActionClickListener = listener;
    }

    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View anchor) {
        if (messageInfo == null || anchor == null || mOnPopActionClickListener == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        if (messageInfo.getElement() instanceof TIMTextElem) {
            menu.getMenu().add(0, 1, 0, "复制");
        }
        menu.getMenu().add(0, 2, 0, "删除");
        if (messageInfo.isSelf() && messageInfo.getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS) {
            menu.getMenu().add(0, 3, 0, "撤回");
        }
        if (messageInfo.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
            menu.getMenu().add(0, 4, 0, "重发");
        }
        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 1:
                    mOnPopActionClickListener.onCopyClick(index, messageInfo);
                    break;
                case 2:
                    mOnPopActionClickListener.onDeleteMessageClick(index, messageInfo);
                    break;
                case 3:
                    mOnPopActionClickListener.onRevokeMessageClick(index, messageInfo);
                    break;
                default:
                    mOnPopActionClickListener.onSendMessageClick(messageInfo, true);
            }
            return true;
        });
        menu.show();
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onMessageClick(View view, int position, MessageInfo messageInfo);

        void onMessageReEditClick(View view, int position, MessageInfo messageInfo);

        void onMessageDelClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    public interface OnPopActionClickListener {
        void onCopyClick(int position, MessageInfo msg);

        void onSendMessageClick(MessageInfo msg, boolean retry);

        void onDeleteMessageClick(int position, MessageInfo msg);

        void onRevokeMessageClick(int position, MessageInfo msg);

        void onAddQuickMessageClick(int position, MessageInfo msg);
    }
}
