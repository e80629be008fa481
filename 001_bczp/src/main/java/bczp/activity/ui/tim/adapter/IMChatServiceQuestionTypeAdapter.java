/*
 * Lists service question types, with each row showing the type's name and an icon loaded from
 * mIcon.
 */
package bczp.activity.ui.tim.adapter;

import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.ui.tim.data.TIMServiceQuestionTypeEntity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMChatServiceQuestionTypeAdapter extends BaseQuickAdapter<TIMServiceQuestionTypeEntity, BaseViewHolder> {

    public IMChatServiceQuestionTypeAdapter(List<TIMServiceQuestionTypeEntity> data) {
        super(R.layout.im_chat_item_service_question_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMServiceQuestionTypeEntity item) {
        helper.setText(R.id.tv_question_title, item.mName);
        ImageView imageView = helper.getView(R.id.iv_question_icon);
        // Glide loads the icon asynchronously into the recycled ImageView and replaces any earlier
        // request on that view, so a reused row never keeps another item's icon.
        Glide.with(mContext).load(item.mIcon).into(imageView);
    }
}
