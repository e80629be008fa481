/*
 * Shows a row of one to three promotional images on the home screen and opens a screen when one of
 * them is tapped. setData reads the menu list from BannerAndMenu and shows the outer container. It
 * then shows only the inner layout whose slot count matches the list size. It fills that layout's
 * child image views in list order and wires each click to jump. The four layout fields must be
 * bound before setData is called.
 */
package bczp.activity.ui.home.home.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.home.home.bean.BannerAndMenu;
import bczp.activity.utils.AppJumpHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppImageHelper;
import cn.cytaria.framework.view.AppPlaceDrawableBuilder;

public class HomeSpecialColumnViewHolder extends BaseViewHolder {
    /**
     * Outer container that is hidden when the list is empty or longer than three. The numbered
     * layouts inside it serve lists of one, two and three entries.
     */
    @BindView(R.id.ll_home_special_column)
    ConstraintLayout mLLHomeSpecialColumn;
    @BindView(R.id.ll_home_special_column_1)
    ConstraintLayout mLLHomeSpecialColumn1;
    @BindView(R.id.ll_home_special_column_2)
    ConstraintLayout mLLHomeSpecialColumn2;
    @BindView(R.id.ll_home_special_column_3)
    ConstraintLayout mLLHomeSpecialColumn3;

    public HomeSpecialColumnViewHolder(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_special_column;
    }

    @Override
    protected void initView() {

    }

    /**
     * All three inner layouts are reset to GONE before one is shown. This way a holder reused with
     * a different list size never shows two layouts at once.
     */
    public void setData(BannerAndMenu bannerAndMenu) {
        if (!AppCollectionHelper.isEmpty(bannerAndMenu.getFuncSecMenuV3())) {
            mLLHomeSpecialColumn.setVisibility(View.VISIBLE);
            mLLHomeSpecialColumn1.setVisibility(View.GONE);
            mLLHomeSpecialColumn2.setVisibility(View.GONE);
            mLLHomeSpecialColumn3.setVisibility(View.GONE);
            // Example: a list of two entries shows only layout 2, loads entry 0 into its child 0
            // and loads entry 1 into child 1.
            if (bannerAndMenu.getFuncSecMenuV3().size() == 1) {
                mLLHomeSpecialColumn1.setVisibility(View.VISIBLE);
                for (int i = 0; i < bannerAndMenu.getFuncSecMenuV3().size(); i++) {
                    BannerAndMenu.FuncSecMenuV3Bean funcSecMenuBean = bannerAndMenu.getFuncSecMenuV3().get(i);
                    // Child i of the layout is cast to ImageView, so the layout's leading children
                    // must be image views in display order.
                    ImageView view = (ImageView) mLLHomeSpecialColumn1.getChildAt(i);
                    AppImageHelper.setImageViewSrc(mContext, view, funcSecMenuBean.getPicUrl());
                    // funcSecMenuBean is a new local in each iteration, so each listener captures
                    // its own entry.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jump(funcSecMenuBean);
                        }
                    });
                }
            } else if (bannerAndMenu.getFuncSecMenuV3().size() == 2) {
                mLLHomeSpecialColumn2.setVisibility(View.VISIBLE);
                for (int i = 0; i < bannerAndMenu.getFuncSecMenuV3().size(); i++) {
                    BannerAndMenu.FuncSecMenuV3Bean funcSecMenuBean = bannerAndMenu.getFuncSecMenuV3().get(i);
                    ImageView view = (ImageView) mLLHomeSpecialColumn2.getChildAt(i);
                    AppImageHelper.setImageViewSrc(mContext, view, funcSecMenuBean.getPicUrl());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jump(funcSecMenuBean);
                        }
                    });
                }
            } else if (bannerAndMenu.getFuncSecMenuV3().size() == 3) {
                mLLHomeSpecialColumn3.setVisibility(View.VISIBLE);
                for (int i = 0; i < bannerAndMenu.getFuncSecMenuV3().size(); i++) {
                    BannerAndMenu.FuncSecMenuV3Bean funcSecMenuBean = bannerAndMenu.getFuncSecMenuV3().get(i);
                    ImageView selectRoundedImageView = (ImageView) mLLHomeSpecialColumn3.getChildAt(i);
                    if (i == 0) {
                        // Loads the image with Glide directly, using a placeholder built from the
                        // app placeholder icon and a fixed colour, instead of going through
                        // AppImageHelper.
                        GlideApp.with(mContext).load(funcSecMenuBean.getPicUrl()).placeholder(AppPlaceDrawableBuilder.build(ActivityCompat.getDrawable(mContext, R.drawable.ic_app_place_holder), Color.parseColor("#eeeeee"))).into(selectRoundedImageView);
                    } else {
                        GlideApp.with(mContext).load(funcSecMenuBean.getPicUrl()).placeholder(AppPlaceDrawableBuilder.build(ActivityCompat.getDrawable(mContext, R.drawable.ic_app_place_holder), Color.parseColor("#eeeeee"))).into(selectRoundedImageView);
                    }
                    selectRoundedImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jump(funcSecMenuBean);
                        }
                    });
                }
            } else {
                // Four or more entries have no matching layout, so the whole block is hidden and
                // the inner layouts stay GONE from the reset above.
                mLLHomeSpecialColumn.setVisibility(View.GONE);
            }
        } else {
            // An empty menu list hides the whole block.
            mLLHomeSpecialColumn.setVisibility(View.GONE);
        }
    }

    /**
     * Casts the holder's context to Activity and passes the entry's code and url to
     * AppJumpHelper.jumpToActivity.
     */
    public void jump(BannerAndMenu.FuncSecMenuV3Bean bannerModel) {
        AppJumpHelper.jumpToActivity((Activity) mContext, bannerModel.getCode(), bannerModel.getUrl());
    }
}
