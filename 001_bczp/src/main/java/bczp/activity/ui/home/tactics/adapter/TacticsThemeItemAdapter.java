/*
 * Binds theme video rows with the same fields as the search-result rows: a rounded-top cover, a
 * circle-cropped publisher logo, title, publisher name, viewer count and duration. Unlike those
 * rows, the title is set as plain text with no keyword handling.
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

public class TacticsThemeItemAdapter extends BaseQuickAdapter<TacticsItem,BaseViewHolder> {
    public TacticsThemeItemAdapter() {
        super(R.layout.tactics_theme_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TacticsItem item) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_tactic_cover);
        // The cover keeps a 7dp radius on its top corners only, while the logo request below uses
        // circleCrop.
        GlideApp.with(mContext)
                .load(item.getCoverURL())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(UIHelper.dpToPx(mContext, 7),
                        UIHelper.dpToPx(mContext, 0), RoundedCornersTransformation.CornerType.TOP)))
                .into(imageView);
        ImageView faceImg = baseViewHolder.getView(R.id.iv_publish_face);
        GlideApp.with(mContext)
                .load(item.getLogo())
                .circleCrop()
                .into(faceImg);
        baseViewHolder.setText(R.id.tv_tactic_title,item.getTitle());
        baseViewHolder.setText(R.id.tv_publish_name,item.getAccountName());
        // A count of 10000 prints in full, and 10001 becomes 1.0001, which the "0.0" pattern
        // prints as 1.0 in units of ten thousand.
        if (item.getViewCount()>10000){
            baseViewHolder.setText(R.id.tv_tacitc_visit,String.format("有%s万人看过", new DecimalFormat("0.0").format(item.getViewCount()/10000f)));
        }else {
            baseViewHolder.setText(R.id.tv_tacitc_visit,String.format("有%s人看过",item.getViewCount()));
        }
        // The duration string is shown as received, with no formatting applied here.
        baseViewHolder.setText(R.id.tv_tacitc_time,item.getDuration());
    }
}
