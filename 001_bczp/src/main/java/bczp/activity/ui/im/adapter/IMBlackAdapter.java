/*
 * Binds blocked-friend entries to rows showing the name and avatar. The delete button is
 * registered as a child click target, so its taps go to the adapter's item-child click listener
 * with the row position.
 */
package bczp.activity.ui.im.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.tim.data.TIMFriendEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMBlackAdapter extends BaseQuickAdapter<TIMFriendEntity, BaseViewHolder> {
    public IMBlackAdapter(@Nullable List<TIMFriendEntity> data) {
        super(R.layout.im_friend_black_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMFriendEntity timFriendEntity) {
        helper.setText(R.id.im_chat_user_name, timFriendEntity.getUsername());  //设置其他子项的数据

        ImageView imageView = helper.getView(R.id.im_chat_user_avatar);
        // A non-zero resource id takes precedence and loads that bundled drawable; only when it is
        // 0 is the avatar URL loaded instead.
        if (timFriendEntity.getResIconId() != 0) {
            GlideApp.with(mContext).load(timFriendEntity.getResIconId()).into(imageView);
        } else {
            GlideApp.with(mContext).load(timFriendEntity.getAvatar()).into(imageView);
        }
        helper.setText(R.id.im_chat_user_name, timFriendEntity.getUsername());
        helper.addOnClickListener(R.id.tv_action_delete);

    }
}
