/*
 * Binds auto-reply items as a list of tag labels. The row whose tag equals the tag of the item
 * passed to setItemsBean gets one text color, and every other row gets another. The selection is
 * read only while binding, so rows must be rebound to show a change.
 */
package bczp.activity.ui.im.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import bczp.activity.R;
import bczp.activity.ui.im.bean.IMChatAutoReplyMessage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMAutoReplyParentAdapter extends BaseQuickAdapter<IMChatAutoReplyMessage.ItemsBean, BaseViewHolder> {
    public IMAutoReplyParentAdapter(@Nullable List<IMChatAutoReplyMessage.ItemsBean> data) {
        super(R.layout.im_auto_reply_parent_item, data);
    }

    IMChatAutoReplyMessage.ItemsBean mItemsBean;

    public void setItemsBean(IMChatAutoReplyMessage.ItemsBean itemsBean) {
        mItemsBean = itemsBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, IMChatAutoReplyMessage.ItemsBean item) {
        TextView mTextView = helper.getView(R.id.tv_auto_reply_message);
        mTextView.setText(item.getTag());


        // The match is by tag string, so every row sharing the selected tag is colored; the else
        // branch resets recycled rows.
        if (mItemsBean != null && mItemsBean.getTag().equals(item.getTag())) {
            mTextView.setTextColor(Color.parseColor("#5C6BEF"));
        } else {
            mTextView.setTextColor(Color.parseColor("#666666"));
        }
    }
}
