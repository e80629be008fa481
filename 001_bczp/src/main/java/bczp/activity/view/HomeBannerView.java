package bczp.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import bczp.activity.R;
import bczp.activity.data.bean.AppBanner;

import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.AppPlaceDrawableBuilder;
import cn.cytaria.framework.widget.banner.widget.Banner.BaseIndicatorBanner;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Banner for AppBanner items. Each page shows the item's picture, and the title view shows its
 * name.
 */
public class HomeBannerView extends BaseIndicatorBanner<AppBanner, HomeBannerView> {

    public HomeBannerView(Context context) {
        this(context, null);
    }

    public HomeBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {
        AppBanner banner = mDatas.get(position);
        // A null name leaves the previous text in place rather than clearing it.
        if (null != banner.getName()) tv.setText(banner.getName());
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(mContext, R.layout.app_item_banner, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_banner_item);
        // Each page's image is loaded with a grey placeholder, cropped to 987 by 422 keeping the
        // bottom part, and given 5 dp rounded corners. The crop runs before the rounding, so the
        // corners are applied to the cropped image.
        Glide.with(mContext)
                .load(mDatas.get(position).getPicUrl())
                .placeholder(AppPlaceDrawableBuilder.build(ActivityCompat.getDrawable(mContext, R.drawable.ic_app_place_holder), Color.parseColor("#eeeeee")))
                .transform(new CropTransformation(987, 422, CropTransformation.CropType.BOTTOM),
                        new RoundedCornersTransformation(UIHelper.dpToPx(mContext, 5), 0))
                .into(imageView);
        return inflate;
    }

}
