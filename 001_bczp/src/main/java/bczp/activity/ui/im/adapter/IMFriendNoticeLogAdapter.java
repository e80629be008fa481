/*
 * Binds friend notices to rows with the other account's nickname, an optional description, a
 * display date and a round-cropped avatar. The avatar is registered as a child click target, so
 * its taps reach the adapter's item-child click listener with the row position.
 */
package bczp.activity.ui.im.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.im.bean.IMFriendNotice;

import cn.cytaria.framework.utils.AppTextHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMFriendNoticeLogAdapter extends BaseQuickAdapter<IMFriendNotice, BaseViewHolder> {
    public IMFriendNoticeLogAdapter(@Nullable List<IMFriendNotice> data) {
        super(R.layout.im_friend_notice_log_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMFriendNotice item) {
        helper.setText(R.id.tv_im_friend_notice, item.getToAccountNick());
        // An empty description is hidden with INVISIBLE, which keeps its space in the layout. The
        // text is overwritten in both branches, so a recycled row never keeps the previous
        // description.
        if (!AppTextHelper.isEmpty(item.getContent())){
            helper.setVisible(R.id.tv_im_friend_notice_description,true);
            helper.setText(R.id.tv_im_friend_notice_description, item.getContent());
        }else{
            helper.setVisible(R.id.tv_im_friend_notice_description,false);
            helper.setText(R.id.tv_im_friend_notice_description, item.getContent());
        }

        helper.setText(R.id.tv_im_friend_notice_time, item.getShowDate());
        helper.addOnClickListener(R.id.im_chat_user_avatar);
        ImageView imageView = helper.getView(R.id.im_chat_user_avatar);
        // CircleCrop applied through bitmapTransform crops the loaded image to a circle before it
        // is shown.
        GlideApp.with(mContext).load(item.getToAccountImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);

    }
}
