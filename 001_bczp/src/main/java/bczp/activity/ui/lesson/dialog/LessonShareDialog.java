/*
 * Shows a share card for a lesson video and turns the card's top area into an image to send to
 * WeChat or save to a file. setVideoData supplies the video and setUiBeforShow fills the card from
 * it. Each button snapshots mLlShareTop, acts on the bitmap and dismisses the dialog. mIsSharing
 * tells callers whether the last button pressed was one of the two WeChat shares.
 */
package bczp.activity.ui.lesson.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.AppConfig;
import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.home.tactics.bean.TacticsItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cytaria.framework.utils.AppFileOperateHelper;
import cn.cytaria.framework.utils.AppImageHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.tip.dialog.BaseDialog;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LessonShareDialog extends BaseDialog {

    /**
     * True after a WeChat share was chosen, and false after saving or whenever the dialog is about
     * to show.
     */
    public boolean mIsSharing;
    @BindView(R.id.ll_share_top)
    View mLlShareTop;
    @BindView(R.id.iv_share_cover)
    ImageView mIvShareCover;
    @BindView(R.id.tv_share_tip)
    TextView mTvShareTip;
    @BindView(R.id.tv_share_tip1)
    TextView mTvShareTip1;
    @BindView(R.id.iv_share_user_logo)
    ImageView mIvShareUserLogo;
    @BindView(R.id.tv_share_user_name)
    TextView mTvShareUserName;
    @BindView(R.id.iv_share_qr)
    ImageView mIvShareQr;

    TacticsItem mItem;

    public LessonShareDialog(Context context) {
        super(context);
        this.dimAlpha(8.5f);
    }

    @Override
    public View onCreateView() {
        return View.inflate(mContext, R.layout.lesson_share_dialog, null);
    }

    /**
     * Read when the dialog is about to show; if the item is null, the card's text and images are
     * left as they are.
     */
    public void setVideoData(TacticsItem item) {
        this.mItem = item;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void setUiBeforShow() {
        mIsSharing = false;
        if (mItem != null) {
            mTvShareUserName.setText(mItem.getAccountName());
            mTvShareTip.setText(mItem.getCate());
            mTvShareTip1.setText(mItem.getTitle());
            GlideApp.with(getContext()).load(mItem.getLogo()).into(mIvShareUserLogo);
            GlideApp.with(getContext()).load(mItem.getCoverURL()).into(mIvShareCover);
        }
    }

    /**
     * Snapshots the given view through its drawing cache into a bitmap of what the view currently
     * draws.
     */
    public Bitmap generateShareBitmap(View shareContent) {
        shareContent.buildDrawingCache();
        Bitmap shareBitmap = shareContent.getDrawingCache();
        return shareBitmap;
    }

    /**
     * Sends the bitmap as a WeChat image message to the given scene, with a 100 × 178 JPEG
     * thumbnail at quality 90 and a transaction id built from "img".
     */
    private void shareToWX(int scene, Bitmap bitmap) {
        String WX_APP_ID = AppConfig.getWXAppId();
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), WX_APP_ID);
        WXImageObject wxImageObject = new WXImageObject(bitmap);
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = wxImageObject;
        //生成缩略图
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 100, 178, true);
        mediaMessage.thumbData = AppImageHelper.bitmap2Bytes(thumb, Bitmap.CompressFormat.JPEG, 90);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = mediaMessage;
        req.scene = scene;
        msgApi.sendReq(req);
    }

    /**
     * Appends the current time in milliseconds to the type, or uses the bare milliseconds when
     * type is null, so two requests made in different milliseconds get different ids.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * The line button posts to the WeChat timeline and the friend button to a chat; the save
     * button writes share_bitmap.jpg and shows its path in a toast.
     */
    @OnClick({R.id.iv_lesson_share_line, R.id.iv_lesson_share_friend, R.id.iv_lesson_share_save})
    public void onViewClicked(View view) {
        Bitmap shareBitmap;
        switch (view.getId()) {
            case R.id.iv_lesson_share_line:
                mIsSharing = true;
                shareBitmap = generateShareBitmap(mLlShareTop);
                shareToWX(SendMessageToWX.Req.WXSceneTimeline, shareBitmap);
                dismiss();
                break;
            case R.id.iv_lesson_share_friend:
                mIsSharing = true;
                shareBitmap = generateShareBitmap(mLlShareTop);
                shareToWX(SendMessageToWX.Req.WXSceneSession, shareBitmap);
                dismiss();
                break;
            case R.id.iv_lesson_share_save:
                mIsSharing = false;
                shareBitmap = generateShareBitmap(mLlShareTop);
                String path = AppFileOperateHelper.saveBitmap(shareBitmap, "share_bitmap.jpg");
                AppToastHelper.show("保存成功：" + path, 1);
                dismiss();
                break;
        }
    }
}
