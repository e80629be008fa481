/*
 * Shows company videos: a cover loaded centre-cropped with rounded corners over a white
 * placeholder, the title, a duration string and an optional category label. The first row alone
 * shows a spacer stub.
 */
package bczp.activity.ui.entdetail.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import bczp.activity.R;
import bczp.activity.data.bean.EntDetailBean;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.AppPlaceDrawableBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class EntDetailVideoAdapter extends BaseQuickAdapter<EntDetailBean.VideoDataBean, BaseViewHolder> {

    public EntDetailVideoAdapter(List<EntDetailBean.VideoDataBean> data) {
        super(R.layout.entdetail_video_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntDetailBean.VideoDataBean item) {

        // Position 0 shows the spacer; every other row hides it.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.ll_view_stub, true);
        } else {
            helper.setGone(R.id.ll_view_stub, false);
        }

        ImageView ivEntPic = helper.getView(R.id.iv_ent_pic);

        // The cover load matches the picture adapter: crop first, then round the corners at 6dp,
        // so the crop does not cut the corners away.
        Glide.with(mContext)
                .load(item.getCoverUrl())
                .placeholder(AppPlaceDrawableBuilder.build(
                        ActivityCompat.getDrawable(mContext, R.drawable.ic_app_place_holder),
                        Color.parseColor("#FFFFFF"))
                )
                .transform(new CenterCrop(),
                        new RoundedCornersTransformation(UIHelper.dpToPx(mContext, 6), 0))
                .into(ivEntPic);

        helper.setText(R.id.tv_ent_video_title, item.getTitle());
        // The duration is shown exactly as supplied, with no formatting.
        helper.setText(R.id.tv_ent_video_time, item.getDuration());

        // BaseViewHolder.setVisible toggles between VISIBLE and INVISIBLE, so a row without a
        // category keeps the label's space and its layout stays aligned.
        if (!AppTextHelper.isEmpty(item.getCate())) {
            helper.setVisible(R.id.tv_video_catalog, true);
            helper.setText(R.id.tv_video_catalog, item.getCate());
        } else {
            helper.setVisible(R.id.tv_video_catalog, false);

        }
    }
}
