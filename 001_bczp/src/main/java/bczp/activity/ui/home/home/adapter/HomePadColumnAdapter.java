/*
 * Binds function menu entries into the shared home_fragment_column_item cells, taking the icon
 * from getPicUrl rather than the V2 URL that the phone column adapter uses. Glide bypasses the
 * disk and memory caches and turns off animation. As a result every bind fetches the icon again
 * and shows it without a transition.
 */
package bczp.activity.ui.home.home.adapter;

import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.home.home.bean.BannerAndMenu;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomePadColumnAdapter extends BaseQuickAdapter<BannerAndMenu.FuncMenuV3Bean, BaseViewHolder> {


    public HomePadColumnAdapter(List<BannerAndMenu.FuncMenuV3Bean> data) {
        super(R.layout.home_fragment_column_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerAndMenu.FuncMenuV3Bean item) {
        helper.setText(R.id.tv_home_column, item.getTitle());
        ImageView imageView = helper.getView(R.id.iv_home_column);
        GlideApp.with(mContext)
                .load(item.getPicUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontAnimate()
                .into(imageView);
    }

}
