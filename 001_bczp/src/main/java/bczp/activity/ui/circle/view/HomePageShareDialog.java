/*
 * A bottom dialog that shares a web link to WeChat friends or to WeChat Moments through the Umeng
 * share SDK. Callers chain title, description, imageUrl and jumpUrl to store the fields. Each tap
 * builds a fresh UMWeb from the values current at that moment, with a thumbnail taken from the
 * image URL, or from the bundled launcher icon if no URL is given. The default share listener
 * dismisses the dialog when sharing succeeds, fails or is cancelled. umShareListener replaces that
 * listener.
 */
package bczp.activity.ui.circle.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.widget.tip.dialog.BottomBaseDialog;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class HomePageShareDialog extends BottomBaseDialog<HomePageShareDialog> {
    private String mTitle;
    private String mDescription;
    private String mImgUrl;
    /**
     * 跳转链接
     */
    private String mJumpUrl;
    TextView mTvWeixin;
    TextView mTvWeixinCircle;
    private TextView mTvCancel;
    /**
     * Kept as an Activity because both ShareAction and UMImage are built from it on each tap.
     */
    Activity mActivity;


    public HomePageShareDialog(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.homepage_share_dialog, null);

        mTvWeixin = (TextView) inflate.findViewById(R.id.tv_weixin);
        mTvWeixinCircle = (TextView) inflate.findViewById(R.id.tv_weixin_circle);
        mTvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        mTvWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read when the button is tapped, so setter calls made after show
                // still take effect.
                UMWeb web = new UMWeb(mJumpUrl);
                web.setTitle(mTitle);
                web.setDescription(mDescription);
                // A null or empty URL, e.g. "", falls back to the launcher icon packaged in the
                // app.
                if (mImgUrl == null || AppTextHelper.isEmpty(mImgUrl)) {
                    // 缩略图
                    UMImage image = new UMImage(mActivity, R.mipmap.ic_share_launcher);
                    web.setThumb(image);  //缩略图
                } else {
                    UMImage image = new UMImage(mActivity, mImgUrl);
                    // Only the remote image gets PNG as its compress format; the bundled icon
                    // keeps the default.
                    image.compressFormat = Bitmap.CompressFormat.PNG;
                    web.setThumb(image);
                }

                //分享到微信好友
                new ShareAction(mActivity)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(mUMShareListener)
                        .share();

            }
        });

        mTvWeixinCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the friend button apart from the target platform, so changes to
                // one handler need mirroring here.
                UMWeb web = new UMWeb(mJumpUrl);
                web.setTitle(mTitle);
                web.setDescription(mDescription);
                if (mImgUrl == null || AppTextHelper.isEmpty(mImgUrl)) {
                    // 缩略图
                    UMImage image = new UMImage(mActivity, R.mipmap.ic_share_launcher);
                    web.setThumb(image);  //缩略图
                } else {
                    UMImage image = new UMImage(mActivity, mImgUrl);
                    image.compressFormat = Bitmap.CompressFormat.PNG;
                    web.setThumb(image);
                }

                //分享到微信朋友圈
                new ShareAction(mActivity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(mUMShareListener)
                        .share();
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public HomePageShareDialog title(String title) {
        mTitle = title;
        return this;
    }

    public HomePageShareDialog description(String description) {
        mDescription = description;
        return this;
    }

    public HomePageShareDialog imageUrl(String imageUrl) {
        mImgUrl = imageUrl;
        return this;
    }

    public HomePageShareDialog jumpUrl(String jumpUrl) {
        mJumpUrl = jumpUrl;
        return this;
    }

    /**
     * Default listener. onStart does nothing, so the dialog stays open while the share is in
     * progress.
     */
    UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            HomePageShareDialog.this.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            HomePageShareDialog.this.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            HomePageShareDialog.this.dismiss();
        }
    };

    /**
     * The replacement is read at tap time. A listener that does not call dismiss leaves the dialog
     * open after sharing.
     */
    public HomePageShareDialog umShareListener(UMShareListener UMShareListener) {
        mUMShareListener = UMShareListener;
        return this;
    }
}
