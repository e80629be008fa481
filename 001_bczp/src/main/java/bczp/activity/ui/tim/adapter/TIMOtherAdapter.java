/*
 * Lists job positions, each row showing a coloured triangle, the position title, a company logo,
 * and the contact's name and intro.
 */
package bczp.activity.ui.tim.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.ui.tim.data.TIMOther;

import cn.cytaria.framework.utils.AppImageHelper;
import cn.cytaria.framework.widget.tip.pop.TriangleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TIMOtherAdapter extends BaseQuickAdapter<TIMOther, BaseViewHolder> {

    public TIMOtherAdapter() {
        super(R.layout.tim_other_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMOther item) {
        TriangleView triangleView = helper.getView(R.id.triangle_view);
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on text it cannot parse, so a bad colour fails while the row is
        // bound.
        triangleView.setColor(Color.parseColor(item.getColor()));
        helper.setText(R.id.tv_title, item.getPosition());

        ImageView imageView = helper.getView(R.id.iv_ent_logo);
        // The logo is set through AppImageHelper with the item's avatar value.
        AppImageHelper.setEntFaceImageViewSrc(mContext, imageView, item.getAvatar());

        helper.setText(R.id.tv_ent_contact_people, item.getName());
        helper.setText(R.id.tv_ent_contact_people_intro, item.getIntro());
    }
}
