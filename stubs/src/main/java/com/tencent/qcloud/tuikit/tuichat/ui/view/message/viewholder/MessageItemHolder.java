// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder): a
// chat row drawn wholly by its subclass. MessageAdapter makes it with a FrameLayout as itemView and
// inflates getVariableLayout() into it (inflateVariableLayout) before the first layoutViews.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageProperties;

public abstract class MessageItemHolder extends RecyclerView.ViewHolder {

    protected MessageProperties properties = MessageProperties.getInstance();
    protected OnItemClickListener onItemClickListener;

    public MessageItemHolder(View itemView) {
        super(itemView);
    }

    /** The layout resource of the row's content, or 0 for none. */
    public abstract int getVariableLayout();

    /** Binds msg; this base part makes a long tap report onMessageLongClick. */
    public void layoutViews(final TUIMessageBean msg, final int position) {
        itemView.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, msg);
            }
            return true;
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Inflates getVariableLayout() into the row; called once by MessageAdapter. */
    public void inflateVariableLayout() {
        if (getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), (ViewGroup) itemView, true);
        }
    }
}
