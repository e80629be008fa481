/*
 * Binds one unread message per row. The avatar goes through the app's Glide API with the default
 * male face as placeholder, and the title, content and add time fill three text views unchanged.
 */
package bczp.activity.ui.entdetail.adapter;

import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.entdetail.bean.EvaluateUnReadMessage;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Unread review messages: who, what happened and when; a tap opens the review (see
 * EvaluateUnReadMessageFragment).
 */
public class EvaluateUnReadMessageAdapter extends BaseQuickAdapter<EvaluateUnReadMessage, BaseViewHolder> {

    public EvaluateUnReadMessageAdapter(List<EvaluateUnReadMessage> data) {
        super(R.layout.evaluate_unread_message_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateUnReadMessage item) {
        ImageView ivAvatar = helper.getView(R.id.iv_message_avatar);
        // bitmapTransform with CircleCrop sets the circle as the load's transformation, so a
        // square avatar is drawn as a circle.
        GlideApp.with(mContext)
                .load(item.getAvatar())
                .placeholder(R.drawable.ic_app_default_male_face)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivAvatar);
        helper.setText(R.id.tv_message_title, item.getTitle());
        helper.setText(R.id.tv_message_content, item.getContent());
        // AddTime is displayed as delivered; nothing here parses or reformats the date.
        helper.setText(R.id.tv_message_time, item.getAddTime());
    }
}
