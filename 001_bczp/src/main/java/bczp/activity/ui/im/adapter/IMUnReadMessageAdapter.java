/*
 * Binds conversation summaries to rows with a round avatar, the other user's name, an unread badge
 * and a relative time. Each row also shows the last message as text with emoticons, a state
 * marker, and a separate background for conversations of top type. The whole row is a child click
 * target, so taps arrive through the adapter's item-child click listener with the row position.
 */
package bczp.activity.ui.im.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.im.dao.IMUnReadMessageEntity;

import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.view.MsgView;
import cn.cytaria.framework.widget.emoji.EmoticonsDisplayUtils;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMUnReadMessageAdapter extends BaseQuickAdapter<IMUnReadMessageEntity, BaseViewHolder> {
    public IMUnReadMessageAdapter(@Nullable List<IMUnReadMessageEntity> data) {
        super(R.layout.im_chat_unread_message_item, data);
    }

    @Override
    protected void convert(BaseViewHolder
                                   helper, IMUnReadMessageEntity item) {
        helper.addOnClickListener(R.id.ll_im_unread_messsage_item);

        ImageView avatar = helper.getView(R.id.im_chat_user_avatar);
        GlideApp.with(mContext).load(item.getToUserAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(avatar);

        helper.setText(R.id.tv_im_chat_user_name, item.getToUserName());

        MsgView msgView = helper.getView(R.id.ll_unread_message_count);
        // A zero count hides the badge with INVISIBLE, keeping its space so the row layout does
        // not shift; any other count is shown as its number.
        if (item.getUnreadCount() != 0) {
            msgView.setVisibility(View.VISIBLE);
            msgView.setText(String.valueOf(item.getUnreadCount()));
        } else {
            msgView.setVisibility(View.INVISIBLE);
        }
        // The stored date is multiplied by 1000 as a long to give milliseconds; a value of
        // 3,000,000 gives 3,000,000,000, which would overflow an int past 2,147,483,647.
        helper.setText(R.id.tv_msg_time, AppTimeHelper.getFriendlyTimeSpanByNow(item.getAdddate() * 1000L));
        TextView tv_im_chat_content = helper.getView(R.id.tv_im_chat_content);
        EmoticonsDisplayUtils.emoticonsDisplay(tv_im_chat_content, item.getIMMsgTypeString(), 18);
        // The state marker is shown only when the state equals 4 and is removed with GONE
        // otherwise.
        if (item.getState() == 4) {
            helper.setGone(R.id.tv_im_chat_chat_message_state, true);
        } else {
            helper.setGone(R.id.tv_im_chat_chat_message_state, false);
        }
        // Rows of top type get a fixed color and others the white app color; both branches set it
        // because recycled rows keep the previous background.
        if (item.isTopType()) {
            helper.setBackgroundColor(R.id.ll_im_unread_messsage_item, Color.parseColor("#fff9fcff"));
        } else {
            helper.setBackgroundColor(R.id.ll_im_unread_messsage_item, ContextCompat.getColor(mContext, R.color.app_color_white));
        }


    }
}
