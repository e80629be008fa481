/*
 * Builds a bottom sheet of share targets for a video and sends the chosen share to WeChat or QQ.
 * Callers chain the setters (video, title, description, imageUrl, jumpUrl, entSn, umShareListener)
 * before showing it, and the stored values are read only when an item is tapped. onCreateView puts
 * the items in a one-row grid, and each tap goes through onItemClick. onItemClick first checks
 * that the target app is installed, then either downloads the cover for a WeChat mini-program
 * message or hands a web link to the share SDK. The loading dialog and the tagged download are
 * shared state that dismiss() tears down.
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

/**
 * Also registers as a cancel and dismiss listener, but both callbacks are empty, so cleanup
 * happens only in the overridden dismiss().
 */
public class AppShareVideoBottomDialog extends BottomBaseDialog<AppShareVideoBottomDialog> implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    private RecyclerView mShareRecycleView;
    private List<ShareItem> mShareActions;
    private ShareActionAdapter mShareActionAdapter;

    /**
     * The list order is tied to isPlatformInstall, which checks by position: 0 and 1 need WeChat
     * and 2 needs QQ. Reordering entries here means changing that switch as well. QQ is listed
     * only when AppConfig.openShare() is true, so the list holds two or three items.
     */
    public AppShareVideoBottomDialog(Activity activity){
        super(activity);
        this.mActivity = activity;
        mShareActions = new ArrayList<>();
        mShareActions.add(new ShareItem(R.drawable.ic_app_share_weixin_circle, R.string.platform_wechat_circle));
        mShareActions.add(new ShareItem(R.drawable.ic_app_share_weixin, R.string.platform_wechat));
        if (AppConfig.openShare()) {
            mShareActions.add(new ShareItem(R.drawable.ic_app_share_qq, R.string.platform_qq));
        }
    }

    private Activity mActivity;
    private String mJumpUrl, mImgUrl, mTitle, mDescription;
    private String mVideoId, mEntSn;

    /**
     * Each setter only stores its value and returns this, so calls can be chained in any order.
     * Every value is used at tap time, so setting it after the dialog is shown still counts.
     */
    public AppShareVideoBottomDialog video(String videoId){
        this.mVideoId = videoId;
        return this;
    }

    public AppShareVideoBottomDialog title(String title){
        this.mTitle = title;
        return this;
    }

    public AppShareVideoBottomDialog description(String description) {
        this.mDescription = description;
        return this;
    }

    public AppShareVideoBottomDialog imageUrl(String imgUrl){
        this.mImgUrl = imgUrl;
        return this;
    }

    public AppShareVideoBottomDialog jumpUrl(String jumpUrl){
        this.mJumpUrl = jumpUrl;
        return this;
    }

    public AppShareVideoBottomDialog entSn(String entSn){
        this.mEntSn = entSn;
        return this;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_share, null);
        mShareRecycleView = (RecyclerView) view.findViewById(R.id.share_recycler);
        // The span count equals the item count, so all targets fit in one row: two columns, or
        // three when QQ is listed.
        mShareRecycleView.setLayoutManager(new GridLayoutManager(getContext(), mShareActions.size()));
        mShareActionAdapter = new ShareActionAdapter(getContext(), mShareActions);
        mShareRecycleView.setAdapter(mShareActionAdapter);
        mShareActionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the adapter's data at the clicked position, and both are
                // passed on, because the install check uses the position and the share branch uses
                // the icon id.
                AppShareVideoBottomDialog.this.onItemClick(position, (ShareItem)adapter.getData().get(position));
            }
        });
        return view;
    }

    /**
     * The branch is chosen by icon id, not by position, so the WeChat branch still runs correctly
     * when QQ is missing from the list.
     */
    public void onItemClick(int position, ShareItem shareItem){
        if(!isPlatformInstall(position))return ;
        switch (shareItem.iconId) {
            // The QQ and Moments branches call the overridden dismiss(). This branch calls
            // super.dismiss() instead, so the download started below is not cancelled.
            case R.drawable.ic_app_share_weixin:
                // The cover image is downloaded first because the mini-program message carries
                // thumbnail bytes, not a URL. The file is named by the title's hash, so title()
                // must be set beforehand, and equal titles reuse the same file name. The request
                // is tagged with this dialog, whose dismiss() cancels it by tag, so the sheet
                // closes through super.dismiss() and the download runs on.
                OkGo.<File>get(mImgUrl).tag(this).execute(new FileCallback(AppFileOperateHelper.getAppFilesDirPath(),new File(String.valueOf(mTitle.hashCode())).getName()){

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog is created lazily and held in a field. onSuccess,
                        // onError and dismiss() all close it and set it back to null.
                        if(null == mAppLoadingDialog2) mAppLoadingDialog2 = new AppLoadingDialog2(mActivity);
                        mAppLoadingDialog2.show();
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        if(null != mAppLoadingDialog2) {mAppLoadingDialog2.dismiss();mAppLoadingDialog2 = null;}
                        // If the HTTP status fails, nothing is sent and the user gets no message.
                        // The loading dialog has already closed.
                        if(response.isSuccessful()){
                            String APP_ID = AppConfig.getWXAppId();
                            IWXAPI api = WXAPIFactory.createWXAPI(mContext, APP_ID);
                            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                            miniProgramObj.webpageUrl = "http://www.qq.com";
                            miniProgramObj.miniprogramType = 0;
                            miniProgramObj.userName = AppConfig.getWxMiniId();
                            // The path is built by plain concatenation. If video() or entSn() was
                            // never called, the literal text "null" ends up in the path.
                            miniProgramObj.path = "/Pages/Video/VideoPlay?videoid=" + mVideoId+ "&entsn=" + mEntSn;
                            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                            msg.title = mTitle;                    // 小程序消息title
                            msg.description = mDescription;               // 小程序消息desc
                            Bitmap bmp = AppImageHelper.getBitmap(response.body().getPath(), 100, 200);
                            // The downloaded cover is decoded through AppImageHelper and then
                            // recompressed to JPEG at quality 50 to fill thumbData.
                            msg.thumbData = AppImageHelper.bitmap2Bytes(bmp, Bitmap.CompressFormat.JPEG, 50);                      // 小程序消息封面图片
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // For example, if currentTimeMillis returns 1234, the transaction id
                            // is "miniProgram1234".
                            req.transaction = buildTransaction("miniProgram");
                            req.message = msg;
                            req.scene = 0;
                            api.sendReq(req);
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        if(null != mAppLoadingDialog2){mAppLoadingDialog2.dismiss();mAppLoadingDialog2 = null;}
                    }
                });
                super.dismiss();
                break;
            case R.drawable.ic_app_share_weixin_circle:
                // The Moments and QQ branches are identical apart from the SHARE_MEDIA target.
                // Both share mJumpUrl as a web page.
                UMWeb web = new UMWeb(mJumpUrl);
                web.setTitle(mTitle);
                web.setDescription(mDescription);
                // A null or empty image URL falls back to the bundled launcher icon, so the link
                // card always has a thumbnail.
                if(null == mImgUrl || AppTextHelper.isEmpty(mImgUrl)){
                    web.setThumb(new UMImage(mActivity, R.mipmap.ic_share_launcher));
                }else{
                    UMImage umImage = new UMImage(mActivity, mImgUrl);
                    umImage.compressFormat = Bitmap.CompressFormat.PNG;
                    web.setThumb(umImage);
                }
                // mUMShareListener is read here, at tap time, so umShareListener() only takes
                // effect if it is called before the user taps.
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(mUMShareListener).share();
                dismiss();
                break;
            case R.drawable.ic_app_share_qq:
                web = new UMWeb(mJumpUrl);
                web.setTitle(mTitle);
                web.setDescription(mDescription);
                if(null == mImgUrl || AppTextHelper.isEmpty(mImgUrl)){
                    web.setThumb(new UMImage(mActivity, R.mipmap.ic_share_launcher));
                }else{
                    UMImage umImage = new UMImage(mActivity, mImgUrl);
                    umImage.compressFormat = Bitmap.CompressFormat.PNG;
                    web.setThumb(umImage);
                }
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(mUMShareListener).share();
                dismiss();
                break;
        }
    }

    /**
     * When the required client is missing, this shows a toast and returns false, and onItemClick
     * stops without sharing or closing the sheet. Positions other than 0, 1 and 2 always pass.
     */
    private boolean isPlatformInstall(int position){
        UMShareAPI umShareAPI = UMShareAPI.get(mActivity);
        switch (position){
            case 0:
            case 1:
                if(!umShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN)){
                    AppToastHelper.show("请先安装微信客户端");
                    return false;
                }
                break;
            case 2:
                if(!umShareAPI.isInstall(mActivity, SHARE_MEDIA.QQ)){
                    AppToastHelper.show("请先安装QQ客户端");
                    return false;
                }
                break;
            default:break;
        }
        return true;
    }

    /**
     * Default listener that ignores every share event. umShareListener() replaces it.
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

    public AppShareVideoBottomDialog umShareListener(UMShareListener umShareListener){
        this.mUMShareListener = umShareListener;
        return this;
    }

    private String buildTransaction(final String type) {
        // Appending the current millisecond time makes the id differ between sends. A null type
        // gives the bare time.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private static class ShareItem {
        int iconId;
        int nameId;

        ShareItem(int icon, int name) {
            this.iconId = icon;
            this.nameId = name;
        }
    }

    /**
     * Holds the download's progress dialog while a WeChat cover is loading. It is null at all
     * other times.
     */
    protected AppLoadingDialog2 mAppLoadingDialog2;

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }

    @Override
    public void setUiBeforShow() {
    }

    @Override
    public void dismiss() {
        if(null != mAppLoadingDialog2){
            mAppLoadingDialog2.dismiss();
            mAppLoadingDialog2 = null;
        }
        OkGo.getInstance().cancelTag(this);
        super.dismiss();
    }

    private class ShareActionAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

        public ShareActionAdapter(Context context, List<ShareItem> data) {
            super(R.layout.dialog_share_item, data);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, ShareItem item) {
            // Binds each item's icon and name resources to the row views.
            viewHolder.setImageResource(R.id.share_icon, item.iconId);
            viewHolder.setText(R.id.share_name, item.nameId);
        }
    }
}
