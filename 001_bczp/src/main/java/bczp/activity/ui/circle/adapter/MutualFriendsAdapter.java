/*
 * Binds each mutual friend to a row with a circle-cropped avatar loaded through Glide and the
 * friend's name.
 */
package bczp.activity.ui.circle.adapter;

import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.MutualFriend;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The friends two people have in common: avatar and name; a company gets the company logo as its
 * placeholder.
 */
public class MutualFriendsAdapter extends BaseQuickAdapter<MutualFriend.Friend, BaseViewHolder> {

    public MutualFriendsAdapter(List<MutualFriend.Friend> data) {
        super(R.layout.mutual_friends_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MutualFriend.Friend item) {
        // An snType of 0 gets the male face placeholder; any other value gets the company logo
        // placeholder.
        int placeholder = item.getSnType() == 0 ? R.drawable.ic_app_default_male_face : R.drawable.ic_app_default_ent_logo;
        ImageView imgAvatar = helper.getView(R.id.iv_user_face);
        // The placeholder shows until the photo loads; the circle crop is applied to the loaded
        // photo.
        GlideApp.with(mContext).load(item.getUserPhoto())
                .placeholder(placeholder)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgAvatar);
        helper.setText(R.id.tv_user_name, item.getUserName());
    }
}
