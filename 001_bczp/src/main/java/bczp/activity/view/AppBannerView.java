/*
 * Banner carousel of AppBanner items built on BaseIndicatorBanner. For each position it creates an
 * image page and supplies the title text for the selected item. Items with a local resource id
 * show that drawable directly, and the rest load from their picture URL.
 */
package bczp.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.AppBanner;

import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.AppPlaceDrawableBuilder;
import cn.cytaria.framework.widget.banner.widget.Banner.BaseIndicatorBanner;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AppBannerView extends BaseIndicatorBanner<AppBanner, AppBannerView> {
    public AppBannerView(Context context) {
        this(context, null, 0);
    }

    public AppBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null name leaves the title view's current text in place, so it keeps the earlier item's
     * title.
     */
    @Override
    public void onTitleSlect(TextView tv, int position) {
        final AppBanner appBanner = mDatas.get(position);
        if (appBanner.getName() != null) {
            tv.setText(appBanner.getName());
        }
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(mContext, R.layout.app_item_banner, null);
        ImageView pic = (ImageView) inflate.findViewById(R.id.iv_banner_item);
        // -1 marks an item without a local resource id.
        if (mDatas.get(position).getResUrl() != -1) {
            pic.setImageResource(mDatas.get(position).getResUrl());
        } else {
            // While loading, a placeholder icon on a #eeeeee background is shown; CenterCrop runs
            // before the 4dp corner rounding so the corners are cut from the cropped image.
            GlideApp.with(mContext)
                    .load(mDatas.get(position).getPicUrl())
                    .placeholder(AppPlaceDrawableBuilder.build(ActivityCompat.getDrawable(mContext, R.drawable.ic_app_place_holder), Color.parseColor("#eeeeee")))
                    .transform(new CenterCrop(), new RoundedCornersTransformation(UIHelper.dpToPx(getContext(), 4), 0))
                    .into(pic);
        }

        return inflate;
    }
}
