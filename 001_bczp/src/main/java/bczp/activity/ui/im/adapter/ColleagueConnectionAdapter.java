/*
 * Binds the colleague-connection list: each row shows a circular avatar with a sex-based
 * placeholder, a name, a mutual-friend count and a degree badge. The badge starts as second-degree
 * and switches to first-degree when the row's built ID matches any friend identifier in the list
 * passed to setTIMFriends. That list starts empty, so every row shows second-degree until one is
 * supplied. A new list affects only rows bound after it is set.
 */
package bczp.activity.ui.im.adapter;

import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.circle.bean.ColleagueConnection;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.List;

public class ColleagueConnectionAdapter extends BaseQuickAdapter<ColleagueConnection, BaseViewHolder> {
    List<TIMFriend> mTIMFriends = new ArrayList<>();

    public ColleagueConnectionAdapter(List<ColleagueConnection> data) {
        super(R.layout.my_connection_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColleagueConnection item) {
        int resPlaceholder ;
        // Sex 2 gets the female placeholder; any other value, including an unset one, gets the
        // male placeholder.
        if (item.getSex() == 2) {
            resPlaceholder = R.drawable.ic_app_default_female_face;
        } else {
            resPlaceholder = R.drawable.ic_app_default_male_face;
        }
        //头像
        ImageView imgAvatar = helper.getView(R.id.iv_user_face);
        GlideApp.with(mContext).load(item.getUserPhoto())
                .placeholder(resPlaceholder)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgAvatar);

        //昵称
        helper.setText(R.id.tv_user_name, item.getUserName());

        //共同好友
        helper.setText(R.id.tv_mutual_friend, String.format("%s个共同好友",item.getCommonFriendNum()));


        // The friend identifier is built from a prefix and the sn: type 0 gives "jw" plus sn, e.g.
        // "jw123", and any other type gives "ent" plus sn.
        String SourceID = item.getSnType() == 0 ? "jw" + item.getSn() : "ent" + item.getSn();
        // The badge is reset first, so a recycled row that was first-degree for an earlier item
        // does not keep that badge.
        helper.setImageResource(R.id.iv_degree_bg, R.drawable.ic_degree_two);
        helper.setVisible(R.id.iv_degree_count_bg, false);
        // This is a linear scan per bound row, and it stops at the first matching identifier.
        for (TIMFriend timFriend : mTIMFriends) {
            if (SourceID.equals(timFriend.getIdentifier())) {
                helper.setImageResource(R.id.iv_degree_bg, R.drawable.ic_degree_first);
                helper.setVisible(R.id.iv_degree_count_bg, false);
                break;
            }
        }
    }

    public void setTIMFriends(List<TIMFriend> TIMFriends) {
        mTIMFriends = TIMFriends;
    }
}
