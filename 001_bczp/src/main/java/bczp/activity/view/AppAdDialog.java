/*
 * Shows a home-page ad as a rounded image in a dialog sized by widthScale(0.8f) that touching
 * outside does not close. The caller passes the ad data and an already loaded drawable through
 * setData before showing. The drawable is what gets drawn, while the data decides where a tap on
 * the image leads. A tap on the image opens an app page or an in-app web page and then closes the
 * dialog; the close button only dismisses.
 */
package bczp.activity.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.ad.bean.AdRouterBean;
import bczp.activity.utils.AppJumpHelper;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.widget.tip.dialog.BaseDialog;

import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 首页广告弹窗
 */
public class AppAdDialog extends BaseDialog {

    /**
     * Set by setData and read again when the image is tapped, so it must be set before the dialog
     * is shown.
     */
    AdRouterBean mData;

    @BindView(R.id.iv_ad_home_dialog_content)
    ImageView mIvAdHomeDialogContent;
    Drawable mBgDrawable;

    public AppAdDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    public void setData(AdRouterBean data,Drawable bg){
        mData = data;
        mBgDrawable = bg;
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        return View.inflate(mContext, R.layout.ad_home_dialog_view,null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        ButterKnife.bind(this,view);
    }

    /**
     * Nothing is drawn when no data was set; the image gets 10dp rounded corners with no margin.
     */
    @Override
    public void setUiBeforShow() {
        if(mData != null){
            GlideApp.with(mContext)
                    .load(mBgDrawable)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(UIHelper.dpToPx(mContext, 10),
                            UIHelper.dpToPx(mContext, 0))))
                    .into(mIvAdHomeDialogContent);
        }
    }

    @OnClick({R.id.iv_ad_home_dialog_close, R.id.iv_ad_home_dialog_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad_home_dialog_close:
                dismiss();
                break;
            case R.id.iv_ad_home_dialog_content:
                // 跳 app 页面 或 app 内 web
                if(mData.isIsAppPage()){
                    AppJumpHelper.jumpToActivity((Activity) mContext,mData.getAppUrl());
                }else {
                    // An empty mobile URL opens nothing, but the dialog still closes below.
                    if(!TextUtils.isEmpty(mData.getMobileUrl())){
                        AppWebViewParams params = new AppWebViewParams();
                        params.setJumpUrl(mData.getMobileUrl());
                        params.setNeedShare(false);
                        AppShareWebViewActivity.show(getContext(),params);
                    }

                }
                dismiss();
                break;
        }
    }
}
