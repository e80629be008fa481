/*
 * Binds one image URL per grid cell: Glide loads it into the cell's image view and shows a
 * placeholder, built from the app placeholder drawable and white, until the photo arrives.
 */
package bczp.activity.ui.entdetail.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import bczp.activity.R;

import cn.cytaria.framework.view.AppPlaceDrawableBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The three-column grid of all company photos; each item is an image URL, cropped to its cell.
 */
public class EntPicItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The item layout must contain iv_ent_pic, because convert looks that view up for every cell.
     */
    public EntPicItemAdapter(List<String> data) {
        super(R.layout.ent_pic_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivEntPic = helper.getView(R.id.iv_ent_pic);
        // CenterCrop scales each photo to cover the whole cell and trims the overflow. A wide
        // photo loses its left and right edges and leaves no empty bands.
        Glide.with(mContext)
                .load(item)
                .placeholder(AppPlaceDrawableBuilder.build(
                        ActivityCompat.getDrawable(mContext, R.drawable.ic_app_place_holder),
                        Color.parseColor("#FFFFFF")))
                .transform(new CenterCrop())
                .into(ivEntPic);
    }
}
