/*
 * Binds each lesson video to a card row with its title, duration, author name, view-count text, a
 * round author avatar and a cover image.
 */
package bczp.activity.ui.lesson.adapter;

import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.home.tactics.bean.TacticsItem;

import cn.cytaria.framework.utils.UIHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

public class LessonVideoListAdapter extends BaseQuickAdapter<TacticsItem, BaseViewHolder> {
    public LessonVideoListAdapter() {
        super(R.layout.lesson_category_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, TacticsItem item) {
        helper.setText(R.id.tv_lesson_desc, item.getTitle());
        helper.setText(R.id.tv_lesson_duration, item.getDuration());
        helper.setText(R.id.iv_lesson_user_name, item.getAccountName());

        // Counts above 10000 are shown in units of 万 with one decimal: 12345 becomes 1.2345 and
        // prints as 1.2. A count of exactly 10000 takes the plain branch and prints in full.
        if (item.getViewCount() > 10000) {
            helper.setText(R.id.tv_tacitc_visit, String.format("有%s万人看过", new DecimalFormat("0.0").format(item.getViewCount() / 10000f)));
        } else
            helper.setText(R.id.tv_tacitc_visit, String.format("有%s人看过", item.getViewCount()));

        GlideApp.with(mContext).load(item.getLogo()).transform(new CircleCrop()).into(((ImageView) helper.getView(R.id.iv_lesson_user_avatar)));
        // The cover gets 3dp rounded top-left and top-right corners and square bottom corners.
        GlideApp.with(mContext).load(item.getCoverURL()).transform(new GranularRoundedCorners(UIHelper.dpToPx(mContext, 3), UIHelper.dpToPx(mContext, 3), 0, 0)).into(((ImageView) helper.getView(R.id.iv_lesson_cover)));

    }
}
