/*
 * Binds the hot-theme grid: a cover with rounded top corners, a play count, the title, and a rank
 * badge image. Adapter positions 0 to 3 each map to their own badge drawable and make the badge
 * visible. Every later position hides the badge.
 */
package bczp.activity.ui.home.tactics.adapter;

import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.home.tactics.bean.TacticsItem;

import cn.cytaria.framework.utils.UIHelper;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TacticsThemeHotItemAdapter extends BaseQuickAdapter<TacticsItem,BaseViewHolder> {
    public TacticsThemeHotItemAdapter() {
        super(R.layout.tactics_hot_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TacticsItem item) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_tactic_cover);
        // The cover uses a 7dp radius, a margin of 0, and rounds the top corners only.
        GlideApp.with(mContext)
                .load(item.getCoverURL())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(UIHelper.dpToPx(mContext, 7),
                        UIHelper.dpToPx(mContext, 0), RoundedCornersTransformation.CornerType.TOP)))
                .into(imageView);
        // Above 10000 plays, the count is divided by 10000 and formatted to one decimal before the
        // ten-thousand unit, so 12345 shows as 1.2. Counts of 10000 and below print the raw
        // integer.
        if (item.getViewCount()>10000){
            baseViewHolder.setText(R.id.tv_tacitc_visit,String.format("%s万次播放", new DecimalFormat("0.0").format(item.getViewCount()/10000f)));
        }else {
            baseViewHolder.setText(R.id.tv_tacitc_visit,String.format("%s次播放",item.getViewCount()));
        }
        baseViewHolder.setText(R.id.tv_tactic_title,item.getTitle());
        // Every branch sets visibility explicitly because holders are recycled. Without this, a
        // badge made visible for a top row would stay on whatever later row reuses that holder.
        if (baseViewHolder.getAdapterPosition()==0){
            baseViewHolder.setImageResource(R.id.iv_tactic_position, R.drawable.ic_tactic_theme_first);
            baseViewHolder.setVisible(R.id.iv_tactic_position,true);
        }
        else if(baseViewHolder.getAdapterPosition()==1){
            baseViewHolder.setImageResource(R.id.iv_tactic_position, R.drawable.ic_tactic_theme_second);
            baseViewHolder.setVisible(R.id.iv_tactic_position,true);
        }
        else if(baseViewHolder.getAdapterPosition()==2){
            baseViewHolder.setImageResource(R.id.iv_tactic_position, R.drawable.ic_tactic_theme_third);
            baseViewHolder.setVisible(R.id.iv_tactic_position,true);
        }
        else if(baseViewHolder.getAdapterPosition()==3){
            baseViewHolder.setImageResource(R.id.iv_tactic_position, R.drawable.ic_tactic_theme_fourth);
            baseViewHolder.setVisible(R.id.iv_tactic_position,true);
        }else {
            // Position 4 and beyond, and any position outside 0 to 3, land here and hide the
            // badge.
            baseViewHolder.setVisible(R.id.iv_tactic_position,false);
        }
    }
}
