/*
 * Binds search-result rows, each with:
 */
package bczp.activity.ui.home.tactics.adapter;

import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.home.tactics.bean.TacticsItem;

import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.utils.UIHelper;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TacticsResultItemAdapter extends BaseQuickAdapter<TacticsItem,BaseViewHolder> {
    public TacticsResultItemAdapter() {
        super(R.layout.tactics_result_item);
    }
    /**
     * Starts as an empty string, so rows bound before setKeyWord still pass a non-null keyword to
     * the title helper.
     */
    String KeyWord = "";

    public void setKeyWord(String keyWord) {
        KeyWord = keyWord;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TacticsItem item) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_tactic_cover);
        // The corner radius is 7dp with a margin of 0, and CornerType.TOP rounds only the two top
        // corners.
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
        // The helper's result replaces the plain title text, and the keyword goes in exactly as
        // set.
        baseViewHolder.setText(R.id.tv_tactic_title, SpanableHelper.setBlueKeyWord(item.getTitle(),KeyWord));
        baseViewHolder.setText(R.id.tv_publish_name,item.getAccountName());
        // Counts above 10000 are shown in units of ten thousand with one decimal. For example,
        // 25300 becomes 2.53 and prints as 2.5. Exactly 10000 takes the else branch and prints in
        // full.
        if (item.getViewCount()>10000){
            baseViewHolder.setText(R.id.tv_tacitc_visit,String.format("有%s万人看过", new DecimalFormat("0.0").format(item.getViewCount()/10000f)));
        }else {
            baseViewHolder.setText(R.id.tv_tacitc_visit,String.format("有%s人看过",item.getViewCount()));
        }
        baseViewHolder.setText(R.id.tv_tacitc_time,item.getDuration());
    }
}
