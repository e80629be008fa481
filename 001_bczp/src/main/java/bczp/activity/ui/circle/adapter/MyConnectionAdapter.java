/*
 * Binds each connection to a row with a circle-cropped avatar, the name and the number of mutual
 * friends, and the same second-degree badge on every row.
 */
package bczp.activity.ui.circle.adapter;

import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.circle.bean.MyConnectionData;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * My connections: avatar, name and the number of friends in common, in the same row layout as the
 * colleague and schoolfellow lists.
 */
public class MyConnectionAdapter extends BaseQuickAdapter<MyConnectionData.DatasBeanX.DatasBean, BaseViewHolder> {

    public MyConnectionAdapter(List<MyConnectionData.DatasBeanX.DatasBean> data) {
        super(R.layout.my_connection_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyConnectionData.DatasBeanX.DatasBean item) {
        // A sex of 2 picks the female face placeholder; any other value picks the male one.
        int placeholder = item.getSex() == 2 ? R.drawable.ic_app_default_female_face : R.drawable.ic_app_default_male_face;
        ImageView imgAvatar = helper.getView(R.id.iv_user_face);
        GlideApp.with(mContext).load(item.getUserPhoto())
                .placeholder(placeholder)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgAvatar);
        helper.setText(R.id.tv_user_name, item.getUserName());
        // For example, a count of 3 reads "3个共同好友".
        helper.setText(R.id.tv_mutual_friend, String.format("%s个共同好友", item.getCommonFriendNum()));
        // Every row gets the second-degree badge image and has the count overlay hidden, so the
        // degree look never varies between rows here.
        helper.setImageResource(R.id.iv_degree_bg, R.drawable.ic_degree_two);
        helper.setVisible(R.id.iv_degree_count_bg, false);
    }
}
