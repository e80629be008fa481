/*
 * Binds system news entries to rows showing a picture loaded from the entry's picture URL, its
 * title and its description. The adapter keeps no per-row state and registers no click targets.
 */
package bczp.activity.ui.im.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.im.bean.MessageExt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMChatSystemBigNewsItemAdapter extends BaseQuickAdapter<MessageExt, BaseViewHolder> {
    public IMChatSystemBigNewsItemAdapter(@Nullable List<MessageExt> data) {
        super(R.layout.im_chat_item_system_bignews_msg_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageExt item) {
        ImageView iv_img = helper.getView(R.id.im_chat_system_bingnews_pic);
        // Glide loads the picture asynchronously into the view and replaces any earlier request on
        // the same ImageView, so a recycled row drops the old load.
        GlideApp.with(mContext).load(item.getPicUrl()).into(iv_img);
        helper.setText(R.id.im_chat_system_bingnews_title, item.getTitle());
        helper.setText(R.id.im_chat_system_bingnews_descript, item.getDescription());
    }
}
