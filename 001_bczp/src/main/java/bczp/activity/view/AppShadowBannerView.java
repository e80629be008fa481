/*
 * Banner with an indicator; each page shows one AppBanner, either as a bundled drawable or as a
 * remote picture, and the title text comes from the current item's name.
 */
package bczp.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.AppBanner;

import cn.cytaria.framework.widget.banner.widget.Banner.BaseIndicatorBanner;

public class AppShadowBannerView extends BaseIndicatorBanner<AppBanner, AppShadowBannerView> {


    public AppShadowBannerView(Context context) {
        this(context, null);
    }

    public AppShadowBannerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AppShadowBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * A null name leaves the TextView's previous text in place.
     */
    @Override
    public void onTitleSlect(TextView tv, int position) {
        AppBanner entity = mDatas.get(position);
        if(entity.getName() != null){
            tv.setText(entity.getName());
        }
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(mContext, R.layout.banner_shadow_view, null);
        ImageView ivItem = inflate.findViewById(R.id.iv_banner_item);
        // A resUrl of -1 means there is no local drawable, so the picture is loaded from picUrl
        // with Glide, showing the list background color until it arrives.
        if(mDatas.get(position).getResUrl() != -1){
            ivItem.setImageResource(mDatas.get(position).getResUrl());
        }else{
            GlideApp.with(mContext).load(mDatas.get(position).getPicUrl()).placeholder(R.color.app_list_bg).into(ivItem);
        }
        return inflate;
    }
}
