/*
 * Binds each auto-reply item to a row showing its content text. A left-hand check icon marks the
 * one item whose id matches the selection given through setItemsBean. The selection is only read
 * in convert, so a row shows a new selection only once it is rebound.
 */
package bczp.activity.ui.im.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.ui.im.bean.IMChatAutoReplyMessage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMAutoReplyChildAdapter extends BaseQuickAdapter<IMChatAutoReplyMessage.ItemsBean, BaseViewHolder> {
    public IMAutoReplyChildAdapter(@Nullable List<IMChatAutoReplyMessage.ItemsBean> data) {
        super(R.layout.im_auto_reply_child_item, data);
    }

    /**
     * Currently selected item, where null means no row is checked. It is compared to rows by id,
     * not by reference.
     */
    IMChatAutoReplyMessage.ItemsBean mItemsBean;

    public void setItemsBean(IMChatAutoReplyMessage.ItemsBean itemsBean) {
        mItemsBean = itemsBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, IMChatAutoReplyMessage.ItemsBean item) {
        TextView mTextView = helper.getView(R.id.tv_auto_reply_message);
        mTextView.setText(item.getContent());

        // Both branches set the icon because a recycled row would otherwise keep the previous
        // row's drawable.
        if (mItemsBean != null && mItemsBean.getId().equals(item.getId())) {
            mTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_im_chat_resume_cheked), null, null, null);
        } else {
            mTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_im_chat_resume_check), null, null, null);
        }

    }
}
