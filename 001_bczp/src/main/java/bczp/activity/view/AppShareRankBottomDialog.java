/*
 * Shows a bottom sheet of share targets for a ranking page and sends it to WeChat Moments, a
 * WeChat chat or QQ. Callers fill the rank type, text, image, link and entSn fields through the
 * chained setters. onCreateView lays the constructor's items out in one grid row and routes each
 * tap to onItemClick after the install check in isPlatformInstall. QQ and Moments share a web card
 * through Umeng at once. A WeChat chat share downloads the image with OkGo, shrinks it into a mini
 * program card and sends it through the WeChat SDK, with the loader in mAppLoadingDialog2 shown
 * meanwhile.
 */
package bczp.activity.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.AppConfig;
import bczp.activity.R;

import cn.cytaria.framework.utils.AppFileOperateHelper;
import cn.cytaria.framework.utils.AppImageHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.tip.dialog.AppLoadingDialog2;
import cn.cytaria.framework.widget.tip.dialog.BottomBaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppShareRankBottomDialog extends BottomBaseDialog<AppShareRankBottomDialog> implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    private Activity mActivity;
    private RecyclerView mShareRecycleView;
    private ShareActionAdapter mShareActionAdapter;

    /**
     * Order matters here: isPlatformInstall maps indexes 0 and 1 to WeChat and index 2 to QQ, so
     * this list must keep Moments, then chat, then QQ.
     */
    private List<ShareItem> mShareActions;

    private String mTitle;
    private String mDescription;
    private String mImgUrl;
    private String mJumpUrl;
    /**
     * Rank type written into the mini program page path; it stays 0 if position is never called.
     */
    private int mPosition;
    private String mEntSn;

    /**
     * Default listener with empty callbacks, used by the QQ and Moments shares unless
     * umShareListener replaces it first.
     */
    UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
    /**
     * Created on demand when a download starts and set back to null each time it is closed, so a
     * later share builds a fresh one.
     */
    protected AppLoadingDialog2 mAppLoadingDialog2;

    public AppShareRankBottomDialog(Activity activity) {
        super(activity);

        this.mActivity=activity;

        mShareActions = new ArrayList<>();
        mShareActions.add(new AppShareRankBottomDialog.ShareItem(R.drawable.ic_app_share_weixin_circle, R.string.platform_wechat_circle));
        mShareActions.add(new AppShareRankBottomDialog.ShareItem(R.drawable.ic_app_share_weixin, R.string.platform_wechat));
        // With sharing turned off in AppConfig only the two WeChat items exist, so taps report
        // only positions 0 and 1.
        if (AppConfig.openShare()){
            mShareActions.add(new AppShareRankBottomDialog.ShareItem(R.drawable.ic_app_share_qq, R.string.platform_qq));
        }
    }

    public AppShareRankBottomDialog position(int position) {
        this.mPosition = position;
        return this;
    }

    public AppShareRankBottomDialog title(String title) {
        this.mTitle = title;
        return this;
    }

    public AppShareRankBottomDialog description(String description) {
        this.mDescription = description;
        return this;
    }

    public AppShareRankBottomDialog imageUrl(String imageUrl) {
        this.mImgUrl = imageUrl;
        return this;
    }

    public AppShareRankBottomDialog jumpUrl(String url) {
        this.mJumpUrl = url;
        return this;
    }

    public AppShareRankBottomDialog entSn(String entSn) {
        this.mEntSn = entSn;
        return this;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_share, null);

        mShareRecycleView = inflate.findViewById(R.id.share_recycler);
        // The span count equals the item count, so the two or three targets fill one row.
        mShareRecycleView.setLayoutManager(new GridLayoutManager(getContext(), mShareActions.size()));
        mShareActionAdapter = new AppShareRankBottomDialog.ShareActionAdapter(getContext(), mShareActions);
        mShareRecycleView.setAdapter(mShareActionAdapter);

        mShareActionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds mShareActions itself, so position indexes that list directly.
                AppShareRankBottomDialog.this.onItemClick(position, (AppShareRankBottomDialog.ShareItem) adapter.getData().get(position));
            }
        });

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * Chooses the branch by icon resource, while the install check goes by position; both rely on
     * the item order set in the constructor.
     */
    public void onItemClick(int position, AppShareRankBottomDialog.ShareItem shareItem) {
        if (!isPlatformInstall(position)){
            //微信或者QQ没有安装
            return;
        }

        switch (shareItem.iconId) {
            // QQ shares a web card to mJumpUrl, using the remote image compressed as PNG or the
            // launcher icon when no image URL is given.
            case R.drawable.ic_app_share_qq: {
                UMWeb web = new UMWeb(mJumpUrl);
                web.setTitle(mTitle);//标题
                web.setDescription(mDescription);//描述
                if (mImgUrl != null && !AppTextHelper.isEmpty(mImgUrl)) {
                    UMImage lImage = new UMImage(mActivity, mImgUrl);
                    lImage.compressFormat = Bitmap.CompressFormat.PNG;//设置缩略图压缩格式
                    web.setThumb(lImage);
                }else{
                    web.setThumb(new UMImage(mActivity, R.mipmap.ic_share_launcher));
                }
                new ShareAction(mActivity)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(mUMShareListener)
                        .share();
                dismiss();
            }
            break;
            // Moments builds the same web card as the QQ branch; only the platform differs, and no
            // download is involved.
            case R.drawable.ic_app_share_weixin_circle:{

                UMWeb web = new UMWeb(mJumpUrl);
                web.setTitle(mTitle);//标题
                web.setDescription(mDescription);//描述
                if (mImgUrl != null && !AppTextHelper.isEmpty(mImgUrl)) {
                    UMImage lImage = new UMImage(mActivity, mImgUrl);
                    lImage.compressFormat = Bitmap.CompressFormat.PNG;//设置缩略图压缩格式
                    web.setThumb(lImage);
                }else{
                    web.setThumb(new UMImage(mActivity, R.mipmap.ic_share_launcher));
                }
                new ShareAction(mActivity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(mUMShareListener)
                        .share();
                dismiss();

            }
            break;
            case R.drawable.ic_app_share_weixin:{

                // Downloads mImgUrl itself, so this path needs an image URL. The file name comes
                // from mTitle's hash code, so two shares with the same title map to the same file
                // name.
                OkGo.<File>get(mImgUrl)  //下载分享图片
                        .tag(this)
                        .execute(new FileCallback(AppFileOperateHelper.getAppFilesDirPath(), new File(String.valueOf(mTitle.hashCode())).getName()) {
                            @Override
                            public void onStart(Request<File, ? extends Request> request) {
                                super.onStart(request);
                                // Reuses a loader that is already showing instead of opening
                                // another.
                                if (mAppLoadingDialog2 == null){
                                    mAppLoadingDialog2 = new AppLoadingDialog2(mActivity);
                                }
                                mAppLoadingDialog2.show();
                            }

                            @Override
                            public void onSuccess(Response<File> response) {

                                if (mAppLoadingDialog2 != null){
                                    mAppLoadingDialog2.dismiss();
                                    mAppLoadingDialog2=null;
                                }

                                // An unsuccessful response ends the share silently.
                                if (response.isSuccessful()) {

                                    /************************** 微信分享小程序 Start ******************************/
                                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, AppConfig.getWXAppId());
                                    WXMiniProgramObject object = new WXMiniProgramObject();

                                    object.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                                    object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                                    object.userName = AppConfig.getWxMiniId();     // 小程序原始id
                                    // Builds the page path from the rank type and mEntSn: position
                                    // 2 with entSn E1 gives Pages/Discovery/rank?type=2&entsn=E1.
                                    object.path = "Pages/Discovery/rank?type=" + mPosition + "&entsn=" + mEntSn;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"

                                    WXMediaMessage msg = new WXMediaMessage(object);

                                    msg.title = mTitle;                    // 小程序消息title
                                    msg.description = mDescription;               // 小程序消息desc

                                    // Unlike sending the raw file, the image is decoded through
                                    // AppImageHelper and re-encoded as JPEG at quality 50, which
                                    // keeps the cover bytes small.
                                    Bitmap bitmap = AppImageHelper.getBitmap(response.body().getPath(), 100, 200);

                                    msg.thumbData = AppImageHelper.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 50);                      // 小程序消息封面图片，小于128k

                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    // Time-suffixed tag, for example miniProgram123 when the clock
                                    // reads 123, so each request differs.
                                    req.transaction = buildTransaction("miniProgram");
                                    req.message = msg;
                                    req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前只支持会话
                                    api.sendReq(req);

                                    /************************** 微信分享小程序 End ******************************/

                                }
                            }

                            @Override
                            public void onError(Response<File> response) {

                                if (mAppLoadingDialog2 != null){
                                    mAppLoadingDialog2.dismiss();
                                    mAppLoadingDialog2=null;
                                }

                            }

                        });

                // Closes the sheet through the base dismiss, which skips the override's cancelTag,
                // so the download and the later WeChat send still complete.
                super.dismiss();

            }
            break;

        }
    }

    //平台未安装，返回结果为false
    private boolean isPlatformInstall(int position){
        // WeChat is checked for positions 0 and 1, and QQ for position 2. A missing app triggers a
        // toast and a false result, and any other position passes as installed.
        boolean result = true;

        UMShareAPI api = UMShareAPI.get(mActivity);

        switch (position){
            case 0:
            case 1:
                if (!api.isInstall(mActivity, SHARE_MEDIA.WEIXIN)) {
                    AppToastHelper.show("请先安装微信客户端");
                    result = false;
                }
                break;
            case 2:
                if (!api.isInstall(mActivity, SHARE_MEDIA.QQ)) {
                    AppToastHelper.show("请先安装QQ客户端");
                    result =  false;
                }
                break;
        }

        return result;
    }

    private static class ShareItem {
        int iconId;
        int nameId;

        ShareItem(int iconId, int nameId) {
            this.iconId = iconId;
            this.nameId = nameId;
        }
    }

    /**
     * Affects only Umeng shares (QQ and Moments) started after this call; the WeChat chat branch
     * does not use it.
     */
    public AppShareRankBottomDialog umShareListener(UMShareListener umShareListener) {
        this.mUMShareListener = umShareListener;
        return this;
    }

    private String buildTransaction(final String type) {
        // A null type gives only the time digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private class ShareActionAdapter extends BaseQuickAdapter<AppShareRankBottomDialog.ShareItem, BaseViewHolder> {

        public ShareActionAdapter(Context context, List<AppShareRankBottomDialog.ShareItem> data) {
            super(R.layout.dialog_share_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AppShareRankBottomDialog.ShareItem item) {
            helper.setImageResource(R.id.share_icon, item.iconId);
            helper.setText(R.id.share_name, item.nameId);
        }

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    /**
     * Closes any loader and cancels requests tagged with this dialog before closing, so a pending
     * image download stops when the sheet is dismissed this way.
     */
    @Override
    public void dismiss() {
        if (mAppLoadingDialog2 != null){
            mAppLoadingDialog2.dismiss();
            mAppLoadingDialog2=null;
        }

        OkGo.getInstance().cancelTag(this);

        super.dismiss();
    }

}
