/*
 * Shows company photos from a list of image URL strings. Glide loads each one centre-cropped with
 * rounded corners over a white-backed placeholder. Only the first row shows a spacer stub.
 */
package bczp.activity.ui.entdetail.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import bczp.activity.R;

import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.AppPlaceDrawableBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class EntDetailPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EntDetailPicAdapter(List<String> data) {
        super(R.layout.entdetail_pic_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,String item) {

        // This uses layout position, so a header in the adapter would shift which row counts as
        // first.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.ll_view_stub, true);
        } else {
            helper.setGone(R.id.ll_view_stub, false);
        }

        ImageView ivEntPic = helper.getView(R.id.iv_ent_pic);

        // Centre-crop runs before corner rounding; in the other order the crop would cut the
        // rounded corners away. The 6dp radius is converted to pixels, so a density of 2 gives
        // 12px, and the margin is 0.
        Glide.with(mContext)
                .load(item)
                .placeholder(AppPlaceDrawableBuilder.build(
                        ActivityCompat.getDrawable(mContext, R.drawable.ic_app_place_holder),
                        Color.parseColor("#FFFFFF"))
                )
                .transform(new CenterCrop(),
                        new RoundedCornersTransformation(UIHelper.dpToPx(mContext, 6), 0))
                .into(ivEntPic);
    }
}
