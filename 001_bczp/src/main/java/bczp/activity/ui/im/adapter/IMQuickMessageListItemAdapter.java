/*
 * Binds quick-message entries to rows showing the message text and three action areas: move to
 * top, modify and delete. Each area is registered as a child click target, so the adapter's
 * item-child click listener learns which action was tapped and on which position.
 */
package bczp.activity.ui.im.adapter;

import androidx.annotation.Nullable;

import bczp.activity.R;
import bczp.activity.ui.im.dao.IMQuickMessageEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMQuickMessageListItemAdapter extends BaseQuickAdapter<IMQuickMessageEntity, BaseViewHolder> {
    public IMQuickMessageListItemAdapter(@Nullable List<IMQuickMessageEntity> data) {
        super(R.layout.im_quick_message_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMQuickMessageEntity item) {
        helper.setText(R.id.tv_quicke_messge_content, item.getQuickMessage());
        helper.addOnClickListener(R.id.ll_action_totop_quick_message);
        helper.addOnClickListener(R.id.ll_action_modify_quick_message);
        helper.addOnClickListener(R.id.ll_action_delete_quick_message);
    }
}
