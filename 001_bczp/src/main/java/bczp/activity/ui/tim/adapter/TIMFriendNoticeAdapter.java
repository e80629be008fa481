/*
 * Lists friend applications, each row with a round avatar, nickname, request wording, formatted
 * request time and a state text set from the add type.
 */
package bczp.activity.ui.tim.adapter;

import android.widget.ImageView;

import bczp.activity.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean;

import java.util.Date;
import java.util.List;

public class TIMFriendNoticeAdapter extends BaseQuickAdapter<FriendApplicationBean, BaseViewHolder> {

    public TIMFriendNoticeAdapter(List<FriendApplicationBean> data) {
        super(R.layout.im_friend_notice_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendApplicationBean item) {
        ImageView imageView = helper.getView(R.id.ll_im_user_avatar);
        // CircleCrop makes Glide crop the avatar into a circle before it is shown.
        Glide.with(mContext).load(item.getFaceUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);

        helper.setText(R.id.tv_im_friend_notice, item.getNickName());
        helper.setText(R.id.tv_im_friend_notice_description, item.getAddWording());
        // addTime is in seconds and is multiplied by 1000L into milliseconds for Date, for example
        // 90 s becomes 90,000 ms; the long factor keeps large second counts from overflowing int.
        helper.setText(R.id.tv_im_friend_notice_time, DateTimeUtil.getTimeFormatText(new Date(item.getFriendApplication().getAddTime() * 1000L)));
        // Only types 1 and 2 set the state text; any other type leaves whatever text the recycled
        // row showed before.
        switch (item.getAddType()) {
            case 1:
                helper.setText(R.id.tv_im_friend_notice_state, "等待验证");
                break;
            case 2:
                helper.setText(R.id.tv_im_friend_notice_state, "等待对方验证");
                break;
        }
    }
}
