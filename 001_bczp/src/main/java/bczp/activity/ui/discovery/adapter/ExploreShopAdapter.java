/*
 * Binds each explore-shop video to one grid cell of the video item layout. Glide loads the cover
 * center-cropped into the cover image, and the duration and title are set as text.
 */
package bczp.activity.ui.discovery.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.entdetail.bean.ExploreShopData;

import cn.cytaria.framework.utils.AppTextHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExploreShopAdapter extends BaseQuickAdapter<ExploreShopData.Video, BaseViewHolder> {

    public ExploreShopAdapter() {
        super(R.layout.ent_video_theme_video_tiem);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExploreShopData.Video item) {
        ImageView videoCover = helper.getView(R.id.iv_ent_video_cover);
        Glide.with(mContext).load(item.getCoverURL()).centerCrop().into(videoCover);
        helper.setText(R.id.tv_ent_video_time, item.getDuration());
        helper.setText(R.id.tv_ent_video_title, item.getTitle());
        TextView tvTitle = helper.getView(R.id.tv_ent_video_title);
        // Both branches set visibility because recycled cells keep the previous video's state. A
        // video without a short company name hides the catalog label, so it never shows another
        // video's name.
        if (!AppTextHelper.isEmpty(item.getEntShortName())) {
            helper.setVisible(R.id.tv_video_catalog, true);
            helper.setText(R.id.tv_video_catalog, item.getEntShortName());
        } else {
            helper.setVisible(R.id.tv_video_catalog, false);
        }
    }

}
