/*
 * Binds the auto-reply message list: each row shows the message text with a checked icon if its id
 * equals the stored selected id, and an unchecked icon otherwise. The selected id is read at bind
 * time, so changing it affects a row only when that row is bound again. A null id leaves every row
 * unchecked.
 */
package bczp.activity.ui.im.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.ui.im.bean.IMChatAutoReplyMessage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMAutoReplyMessageAdapter extends BaseQuickAdapter<IMChatAutoReplyMessage.ItemsBean, BaseViewHolder> {

    public IMAutoReplyMessageAdapter(List<IMChatAutoReplyMessage.ItemsBean> data) {
        super(R.layout.im_auto_reply_message_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMChatAutoReplyMessage.ItemsBean item) {

        TextView textView = helper.getView(R.id.tv_auto_reply_message);

        textView.setText(item.getContent());

        // The null check comes first, so rows bound with no selection fall to the unchecked branch
        // and no call is made on a null id.
        if (null != mIMAutoReplyMessageId && mIMAutoReplyMessageId.equals(item.getId())) {
            textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_im_chat_resume_cheked), null, null, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_im_chat_resume_check), null, null, null);
        }
    }

    /**
     * Public, and also reachable through the getter and setter below; none of these trigger a
     * rebind.
     */
    public String mIMAutoReplyMessageId;

    public void setIMAutoReplyMessageId(String IMAutoReplyMessageId) {
        mIMAutoReplyMessageId = IMAutoReplyMessageId;
    }

    public String getIMAutoReplyMessageId() {
        return mIMAutoReplyMessageId;
    }
}
