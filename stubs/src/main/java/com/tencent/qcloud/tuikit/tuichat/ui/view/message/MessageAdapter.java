// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat.ui.view.message): the rows of a
// chat, oldest first. A custom message is drawn by the holder registered for its bean with
// TUIChatService, a revoked one by TipsMessageHolder, the rest by DefaultMessageHolder. The data
// source is the presenter's list of loaded messages (C2CChatPresenter).
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.DefaultMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.TipsMessageHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageItemHolder> {

    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_TIPS = -1;

    private List<TUIMessageBean> mDataSource = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public List<TUIMessageBean> getDataSource() {
        return mDataSource;
    }

    /** Swapping an empty list for another empty one shows nothing new, so no change is told. */
    public void setDataSource(List<TUIMessageBean> dataSource) {
        boolean changed = !mDataSource.isEmpty() || (dataSource != null && !dataSource.isEmpty());
        mDataSource = dataSource != null ? dataSource : new ArrayList<>();
        if (changed) {
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        if (!mDataSource.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        TUIMessageBean bean = mDataSource.get(position);
        if (bean.getStatus() == TUIMessageBean.MSG_STATUS_REVOKE) {
            return TYPE_TIPS;
        }
        TUIChatService service = TUIChatService.getInstance();
        Class<? extends MessageItemHolder> holderClass = service.getMessageViewHolderClass(bean.getClass());
        return holderClass == null ? TYPE_DEFAULT : service.getViewType(holderClass);
    }

    @NonNull
    @Override
    public MessageItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout itemView = new FrameLayout(parent.getContext());
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MessageItemHolder holder = null;
        if (viewType == TYPE_TIPS) {
            holder = new TipsMessageHolder(itemView);
        } else {
            Class<? extends MessageItemHolder> holderClass = TUIChatService.getInstance().getViewHolderClass(viewType);
            if (holderClass != null) {
                try {
                    holder = holderClass.getConstructor(View.class).newInstance(itemView);
                } catch (ReflectiveOperationException e) {
                    itemView.removeAllViews();
                }
            }
            if (holder == null) {
                holder = new DefaultMessageHolder(itemView);
            }
        }
        holder.inflateVariableLayout();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageItemHolder holder, int position) {
        holder.setOnItemClickListener(mOnItemClickListener);
        holder.layoutViews(mDataSource.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Only messages are counted, so a position is the list index here, unlike TUIKit's
        // adapter, which adds a loading header at position 0 and shifts every message down by one.
        return mDataSource.size();
    }
}
