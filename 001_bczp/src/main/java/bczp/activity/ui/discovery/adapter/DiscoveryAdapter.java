/*
 * Binds Discovery beans to rows inflated from discovery_item. Each row loads the bean's image URL
 * into iv_discovery with Glide and shows its title and description.
 */
package bczp.activity.ui.discovery.adapter;

import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.discovery.bean.Discovery;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 发现Adapter
 */
public class DiscoveryAdapter extends BaseQuickAdapter<Discovery, BaseViewHolder> {

    public DiscoveryAdapter(List<Discovery> data) {
        super(R.layout.discovery_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Discovery discovery) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_discovery);
        // Glide binds the request to the image view, so when a recycled row is rebound, the new
        // load replaces any earlier one for that view.
        GlideApp.with(mContext).load(discovery.getImgUrl()).into(imageView);

        baseViewHolder.setText(R.id.tv_discovery_name, discovery.getTitle());
        baseViewHolder.setText(R.id.tv_discovery_descript, discovery.getDescribe());
    }
}
