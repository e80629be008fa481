/*
 * Binds one video per item: Glide loads the cover URL into the cover view, and the title, duration
 * and company short name fill three text views. The no-argument constructor passes no list, so the
 * items arrive later through the base adapter.
 */
package bczp.activity.ui.entdetail.adapter;

import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.ui.entdetail.bean.EntVideoTheme;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One video of an employer-show block: cover, title, duration and the company's short name.
 */
public class EntVideoThemeVideoItemAdapter extends BaseQuickAdapter<EntVideoTheme.BlocksBean.VideosBean, BaseViewHolder> {

    public EntVideoThemeVideoItemAdapter() {
        super(R.layout.ent_video_theme_video_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntVideoTheme.BlocksBean.VideosBean item) {
        ImageView ivCover = helper.getView(R.id.iv_ent_video_cover);
        Glide.with(mContext).load(item.getCoverURL()).into(ivCover);
        helper.setText(R.id.tv_ent_video_title, item.getTitle());
        // The duration is shown exactly as the string it arrives as; no formatting is done here.
        helper.setText(R.id.tv_ent_video_time, item.getDuration());
        helper.setText(R.id.tv_video_catalog, item.getEntShortName());
    }
}
