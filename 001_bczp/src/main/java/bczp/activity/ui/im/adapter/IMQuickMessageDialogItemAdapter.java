/*
 * Binds stored quick-message entries to a plain list of rows. Each row shows only the entry's
 * message text, and no click targets or per-row state are set up while binding.
 */
package bczp.activity.ui.im.adapter;

import androidx.annotation.Nullable;

import bczp.activity.R;
import bczp.activity.ui.im.dao.IMQuickMessageEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMQuickMessageDialogItemAdapter extends BaseQuickAdapter<IMQuickMessageEntity, BaseViewHolder> {
    public IMQuickMessageDialogItemAdapter(@Nullable List<IMQuickMessageEntity> data) {
        super(R.layout.im_quick_message_dialog_item, data);
    }

    String mQuickMessage;
    public void setSelectIMQucikMessage(String quickMessage) {
        mQuickMessage = quickMessage;
    }

    @Override
    protected void convert(BaseViewHolder helper, IMQuickMessageEntity item) {
        helper.setText(R.id.tv_im_chat_resume_name, item.getQuickMessage());

    }
}
