/*
 * Bottom dialog that offers share targets in a single-row grid: WeChat moments and WeChat chat
 * always, QQ when AppConfig enables sharing, plus optional copy-link and in-app circle items.
 * Builder methods set the title, description, image, link and item list, and they must run before
 * onCreateView, which sizes the grid columns from the list. A click first checks that the target
 * app is installed, then notifies the optional OnShareItemClickListener, then shares a web link
 * through UMShareAPI or copies the link, and dismisses.
 */
package bczp.activity.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.AppConfig;
import bczp.activity.R;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.tip.dialog.BottomBaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的分享底部弹窗
 */
public class AppShareBottomDialog extends BottomBaseDialog<AppShareBottomDialog> implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener{


    /**
     * Identifies which target a ShareItem triggers; onItemClick dispatches on it.
     */
    public enum Action{
        WXCIRCLE, WXCHAT, QQ,APPCIRCLE, COPY
    }

    /**
     * Both cancel and dismiss callbacks are left empty, so closing the dialog triggers nothing
     * extra.
     */
    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    /**
     * One grid cell: a drawable id, a string resource id, and the action the cell runs.
     */
    private class ShareItem{
        int iconId;
        int nameId;
        Action action;

        public ShareItem(int iconId, int nameId, Action action) {
            this.iconId = iconId;
            this.nameId = nameId;
            this.action = action;
        }

        public Action getAction() {
            return action;
        }

        public int getIconId() {
            return iconId;
        }

        public int getNameId() {
            return nameId;
        }
    }

    private class ShareActionAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

        public ShareActionAdapter(Context context, List<ShareItem> list) {
            super(R.layout.dialog_share_item,list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ShareItem object) {
            baseViewHolder.setImageResource(R.id.share_icon,object.iconId);
            baseViewHolder.setText(R.id.share_name,object.nameId);
        }
    }

    private String mTitle;
    private String mDescription;
    private String mImgUrl;
    private String mJumpUrl;
    /**
     * Display order follows insertion order: the constructor adds WeChat moments first, then
     * WeChat chat, then QQ; later builder calls append after those.
     */
    private List<ShareItem> mShareActions;
    private RecyclerView mShareRecycleView;
    private ShareActionAdapter mShareActionAdapter;
    /**
     * Used as the context for ShareAction, the thumbnail images and the install check.
     */
    private Activity mActivity;

    public AppShareBottomDialog(Activity context) {
        super(context);
        mActivity = context;
        mShareActions = new ArrayList<>();
        mShareActions.add(new ShareItem(R.drawable.ic_app_share_weixin_circle, R.string.platform_wechat_circle, Action.WXCIRCLE));
        mShareActions.add(new ShareItem(R.drawable.ic_app_share_weixin, R.string.platform_wechat, Action.WXCHAT));
        if(AppConfig.openShare())
            mShareActions.add(new ShareItem(R.drawable.ic_app_share_qq, R.string.platform_qq, Action.QQ));
    }


    public AppShareBottomDialog title(String title) {
        mTitle = title;
        return this;
    }


    public AppShareBottomDialog description(String description) {
        mDescription = description;
        return this;
    }

    public AppShareBottomDialog imageUrl(String imgUrl) {
        mImgUrl = imgUrl;
        return this;
    }

    public AppShareBottomDialog jumpUrl(String jumpUrl) {
        mJumpUrl = jumpUrl;
        return this;
    }

    public AppShareBottomDialog copyAction(boolean enable) {
        // Appends another copy-link item on each call with true.
        if(enable)
            mShareActions.add(new ShareItem(R.drawable.ic_app_share_copy, R.string.copy_link, Action.COPY));
        return this;
    }

    /**
     * Removes the first WXCIRCLE item. The break ends the loop right after the removal, so the
     * iterator never moves on over the modified list. Passing true leaves the list unchanged.
     */
    public AppShareBottomDialog shareWXCircle(boolean enable) {
        if(!enable){
            for (ShareItem item : mShareActions) {
                if(item.action == Action.WXCIRCLE){
                    mShareActions.remove(item);
                    break;
                }
            }
        }
        return this;
    }


    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_share, null);
        mShareRecycleView = inflate.findViewById(R.id.share_recycler);
        // One column per item keeps every target in one row; four items give four columns. WXCHAT
        // is never removed, so the span is at least 1.
        mShareRecycleView.setLayoutManager(new GridLayoutManager(getContext(),mShareActions.size()));
        mShareActionAdapter = new ShareActionAdapter(getContext(),mShareActions);
        mShareRecycleView.setAdapter(mShareActionAdapter);

        mShareActionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's data at the clicked position.
                AppShareBottomDialog.this.onItemClick(position, (ShareItem) adapter.getData().get(position));
            }
        });
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return inflate;
    }


    public void onItemClick(int position, ShareItem item) {
        // The install check comes first. For a missing app, only a toast appears, the listener is
        // not told, and the dialog stays open.
        if (!isPlatformInstall(item.action)) {
            return;
        }
        // The listener is notified before any share starts, for every target including APPCIRCLE.
        if (mOnShareItemClickListener != null) {
            mOnShareItemClickListener.onShareItemClickListener(item.getAction());
        }
        // APPCIRCLE has no case here, so it neither shares nor dismisses; only the listener reacts
        // to it.
        switch (item.action) {
            case WXCHAT:
                // Each web share sends the jump link with title, description and thumbnail; a
                // remote thumbnail is compressed as PNG.
                UMWeb weixinWeb = new UMWeb(mJumpUrl);
                weixinWeb.setTitle(mTitle);
                weixinWeb.setDescription(mDescription);
                //放置默认的logo图片
                if (mImgUrl == null || AppTextHelper.isEmpty(mImgUrl)) {
                    UMImage image = new UMImage(mActivity, R.mipmap.ic_share_launcher);
                    weixinWeb.setThumb(image);
                } else {
                    UMImage image = new UMImage(mActivity, mImgUrl);
                    image.compressFormat = Bitmap.CompressFormat.PNG;
                    weixinWeb.setThumb(image);
                }
                new ShareAction(mActivity)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(weixinWeb)
                        .setCallback(mUMShareListener)
                        .share();
                // Dismisses right after the share request is issued; the outcome goes to
                // mUMShareListener.
                dismiss();
                break;
            case WXCIRCLE:
                UMWeb circleWeb = new UMWeb(mJumpUrl);
                circleWeb.setTitle(mTitle);
                circleWeb.setDescription(mDescription);
                //放置默认的logo图片
                if (mImgUrl == null || AppTextHelper.isEmpty(mImgUrl)) {
                    UMImage image = new UMImage(mActivity, R.mipmap.ic_share_launcher);
                    circleWeb.setThumb(image);
                } else {
                    UMImage image = new UMImage(mActivity, mImgUrl);
                    image.compressFormat = Bitmap.CompressFormat.PNG;
                    circleWeb.setThumb(image);
                }
                new ShareAction(mActivity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(circleWeb)
                        .setCallback(mUMShareListener).share();
                dismiss();
                break;
            case QQ:
                UMWeb qqWeb = new UMWeb(mJumpUrl);
                qqWeb.setTitle(mTitle);
                qqWeb.setDescription(mDescription );
                //放置默认的logo图片
                if (mImgUrl == null || AppTextHelper.isEmpty(mImgUrl)) {
                    UMImage image = new UMImage(mActivity, R.mipmap.ic_share_launcher);
                    qqWeb.setThumb(image);
                } else {
                    UMImage image = new UMImage(mActivity, mImgUrl);
                    image.compressFormat = Bitmap.CompressFormat.PNG;
                    qqWeb.setThumb(image);
                }
                new ShareAction(mActivity)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(qqWeb)
                        .setCallback(mUMShareListener).share();
                dismiss();
                break;
            // Copying puts the link on the clipboard under the label "resume" and needs no
            // installed app.
            case COPY:
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("resume", mJumpUrl);
                cm.setPrimaryClip(mClipData);
                AppToastHelper.success("简历链接复制成功");
                dismiss();
                break;
        }

    }

    /**
     * Both WeChat targets check for the WEIXIN client; COPY and APPCIRCLE return true without any
     * check.
     */
    private boolean isPlatformInstall(Action action) {
        UMShareAPI umShareAPI = UMShareAPI.get(mActivity);
        switch (action) {
            case WXCIRCLE:
            case WXCHAT:
                if (!umShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN)) {
                    AppToastHelper.show("请先安装微信客户端");
                    return false;
                }
                break;
            case QQ:
                if (!umShareAPI.isInstall(mActivity, SHARE_MEDIA.QQ)) {
                    AppToastHelper.show("请先安装QQ客户端");
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * Nothing is prepared before showing; all setup happens in onCreateView.
     */
    @Override
    public void setUiBeforShow() {

    }


    public interface OnShareItemClickListener {
        void onShareItemClickListener(Action action);
    }


    /**
     * Replaces the default no-op listener; it takes effect for shares started after this call.
     */
    public AppShareBottomDialog umShareListener(UMShareListener listener) {
        mUMShareListener = listener;

        return this;
    }

    /**
     * Default callback that ignores every share outcome.
     */
    UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Appends after the items added so far; each call adds another circle item.
     */
    public AppShareBottomDialog activateCircleMode() {
        mShareActions.add(new ShareItem(R.drawable.ic_app_cricle, R.string.platform_circle, Action.APPCIRCLE));
        return this;
    }

    /**
     * Optional; while it is null, clicks are not reported.
     */
    public OnShareItemClickListener mOnShareItemClickListener;

    public AppShareBottomDialog setOnShareItemClickListener(OnShareItemClickListener listener) {
        mOnShareItemClickListener = listener;
        return this;
    }
}
