/*
 * Binds the top-chart rows. A text view serves as the rank marker: adapter positions 1 to 3 get a
 * medal drawable on the left with empty text, and every other position clears the drawable and
 * prints the position number. Both the cover and a bottom shadow drawable are loaded through Glide
 * with a 7dp radius on all corners, so the two images' corners match.
 */
package bczp.activity.ui.home.tactics.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.home.tactics.bean.TacticsItem;

import cn.cytaria.framework.utils.UIHelper;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TacticsTopItemAdapter extends BaseQuickAdapter<TacticsItem,BaseViewHolder> {
    public TacticsTopItemAdapter() {
        super(R.layout.tactics_top_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TacticsItem item) {
        TextView iconView = baseViewHolder.getView(R.id.iv_tactic_position);
        // Ranks are the raw adapter position, not position plus one. So position 4 prints 4, and
        // position 0 would print 0 beside no medal.
        if (baseViewHolder.getAdapterPosition()==1){
            iconView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tactic_top_first,0,0,0);
            iconView.setText("");
        }
        else if(baseViewHolder.getAdapterPosition()==2){
            iconView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tactic_top_second,0,0,0);
            iconView.setText("");
        }
        else if (baseViewHolder.getAdapterPosition()==3){
            iconView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tactic_top_third,0,0,0);
            iconView.setText("");
        }
        else {
            // Each branch resets both the drawable and the text, so a recycled holder never keeps
            // a medal or a stale number from its previous row.
            iconView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            iconView.setText(String.valueOf(baseViewHolder.getAdapterPosition()));
        }
        ImageView imageView = baseViewHolder.getView(R.id.iv_tactic_cover);
        // With no CornerType argument the transformation rounds all four corners, unlike the
        // top-only covers in the other adapters.
        GlideApp.with(mContext)
                .load(item.getCoverURL())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(UIHelper.dpToPx(mContext, 7),
                        UIHelper.dpToPx(mContext, 0))))
                .into(imageView);
        baseViewHolder.setText(R.id.tv_tacitc_title,item.getTitle());
        // Uses the same threshold as the other adapters. For example, 15000 divides to 1.5 and
        // prints with the ten-thousand unit, while 9999 prints as 9999.
        if (item.getViewCount()>10000){
            baseViewHolder.setText(R.id.tv_tacitc_visit,String.format("%s万次播放", new DecimalFormat("0.0").format(item.getViewCount()/10000f)));
        }else {
            baseViewHolder.setText(R.id.tv_tacitc_visit,String.format("%s次播放",item.getViewCount()));
        }
        // The duration is inserted as received after a fixed label, and its format is not
        // converted here.
        baseViewHolder.setText(R.id.tv_tactic_time,String.format("视频时长%s",item.getDuration()));
        ImageView shadow = baseViewHolder.getView(R.id.iv_shadow);
        // The shadow is a local drawable resource loaded through Glide, which lets it take the
        // same rounded-corner transformation as the cover.
        GlideApp.with(mContext)
                .load(R.drawable.shape_ent_video_shadow_bottom)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(UIHelper.dpToPx(mContext, 7),
                        UIHelper.dpToPx(mContext, 0))))
                .into(shadow);
    }
}
