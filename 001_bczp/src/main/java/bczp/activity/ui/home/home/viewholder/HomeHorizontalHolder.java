/*
 * Renders a row of secondary menu images from a BannerAndMenu response. setData chooses one of
 * three layouts by list size: two or more items go into a grid with one column per item, a single
 * item fills one large image view, and an empty list hides both views. Every image is loaded with
 * a centre crop, 5 dp rounded corners and a placeholder drawable. Each tap jumps through
 * AppJumpHelper using the item's code and url.
 */
package bczp.activity.ui.home.home.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.home.home.bean.BannerAndMenu;
import bczp.activity.utils.AppJumpHelper;
import bczp.activity.view.AppRvSpaceDecorator;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.AppPlaceDrawableBuilder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeHorizontalHolder extends BaseViewHolder {
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.iv_content)
    ImageView mIvContent;

    public HomeHorizontalHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_horizontal_column;
    }

    @Override
    protected void initView() {
        // Added here and not in setData, because addItemDecoration adds one more decoration on
        // each call while setData may run many times.
        mRvContent.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(mContext, 15), UIHelper.dpToPx(mContext, 15), UIHelper.dpToPx(mContext, 7), false));
    }

    public void setData(BannerAndMenu bannerAndMenu) {
        if (!AppCollectionHelper.isEmpty(bannerAndMenu.getFuncSecMenuV3())) {
            if (bannerAndMenu.getFuncSecMenuV3().size() >= 2) {
                mRvContent.setVisibility(View.VISIBLE);
                mIvContent.setVisibility(View.GONE);
                // The span count equals the item count, so with the default vertical orientation
                // all items share one row; 3 items make 3 equal columns.
                mRvContent.setLayoutManager(new GridLayoutManager(mContext, bannerAndMenu.getFuncSecMenuV3().size()));

                // A new adapter is built on each bind from the response's list.
                BaseQuickAdapter<BannerAndMenu.FuncSecMenuV3Bean, com.chad.library.adapter.base.BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<BannerAndMenu.FuncSecMenuV3Bean, com.chad.library.adapter.base.BaseViewHolder>(R.layout.home_fragment_horizontal_column_item_view, bannerAndMenu.getFuncSecMenuV3()) {

                    @Override
                    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, final BannerAndMenu.FuncSecMenuV3Bean item) {
                        // This local name shadows the field; it is the image view inside the row
                        // item, not the holder's single-image view.
                        ImageView mIvContent = helper.getView(R.id.iv_content);
                        // CenterCrop runs before the rounding transform, so the corners are cut
                        // from the already cropped image; the placeholder is built from the
                        // discover drawable and the colour #eeeeee.
                        GlideApp.with(mContext).load(item.getPicUrlV2())
                                .apply(new RequestOptions()
                                        .transform(new CenterCrop(), new RoundedCornersTransformation(UIHelper.dpToPx(mContext, 5), 0))
                                        .placeholder(AppPlaceDrawableBuilder.build(
                                                ActivityCompat.getDrawable(mContext, R.drawable.ic_app_discover_placeholder)
                                                , Color.parseColor("#eeeeee"))))
                                .into(mIvContent);
                        // The listener is set again each time a row is bound, so a recycled row
                        // jumps to the item it currently shows.
                        mIvContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppJumpHelper.jumpToActivity((Activity) mContext, item.getCode(), item.getUrl());
                            }
                        });

                    }
                };
                mRvContent.setAdapter(baseQuickAdapter);
            } else {
                // Reached only with exactly one item, since the list is non-empty and has fewer
                // than two entries.
                final BannerAndMenu.FuncSecMenuV3Bean item = bannerAndMenu.getFuncSecMenuV3().get(0);
                mRvContent.setVisibility(View.GONE);
                mIvContent.setVisibility(View.VISIBLE);
                GlideApp.with(mContext).load(item.getPicUrlV2())
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(), new RoundedCornersTransformation(UIHelper.dpToPx(mContext, 5), 0))
                                .placeholder(AppPlaceDrawableBuilder.build(
                                        ActivityCompat.getDrawable(mContext, R.drawable.ic_app_discover_placeholder)
                                        , Color.parseColor("#eeeeee"))))
                        .into(mIvContent);
                mIvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppJumpHelper.jumpToActivity((Activity) mContext, item.getCode(), item.getUrl());
                    }
                });
            }
        } else {
            // With no items, both views are GONE, so the row takes no space.
            mRvContent.setVisibility(View.GONE);
            mIvContent.setVisibility(View.GONE);
        }
    }
}
