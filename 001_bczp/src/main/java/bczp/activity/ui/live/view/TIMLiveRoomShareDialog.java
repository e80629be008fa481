/*
 * Shows a bottom sheet with a one-row grid of share options for a live room: a WeChat friend link
 * and a poster. Callers set the title, description, image URL, jump URL, room detail and listeners
 * through chained setters, and these values are read only when an item is tapped. A tap first
 * checks by position that WeChat is installed, then notifies the optional item listener. It then
 * either builds a Umeng web share for a WeChat target or opens the poster activity, and dismisses
 * the sheet. Share results go to a replaceable Umeng listener whose default does nothing.
 */
package bczp.activity.ui.live.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.live.activity.TIMLiveRoomPlayBillActivity;
import bczp.activity.ui.live.data.TIMLiveRoomDetail;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class TIMLiveRoomShareDialog extends BottomSheetDialog implements CancelAdapt {

    /**
     * Room detail handed to the poster screen; set it before the poster item is tapped, or null is
     * passed on.
     */
    public void setTIMLiveRoomDetail(TIMLiveRoomDetail TIMLiveRoomDetail) {
        mTIMLiveRoomDetail = TIMLiveRoomDetail;
    }

    public TIMLiveRoomDetail getTIMLiveRoomDetail() {
        return mTIMLiveRoomDetail;
    }

    /**
     * Share targets; grid positions follow the order of the constructor's list, not the order of
     * this enum.
     */
    public enum Action {
        WXCIRCLE,//、朋友圈分享
        WXCHAT,  //微信好友：
        PIC, //生成海报
    }

    /**
     * One grid cell: drawable and string resource ids plus the action run on tap.
     */
    private class ShareItem {
        Action action;
        int iconId;
        int nameId;

        public ShareItem(int icon, int name, Action action) {
            this.iconId = icon;
            this.nameId = name;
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

    private Activity mActivity;

    private String mTitle;
    private String mDescription;
    private String mImgUrl;
    private String mJumpUrl;
    /**
     * Items shown in the grid, in display order; its size sets the column count, and its indices
     * are the positions isPlatformInstall checks.
     */
    private List<ShareItem> mShareActions;

    private RecyclerView mShareRecycleView;
    private ShareActionAdapter mShareActionAdapter;
    TIMLiveRoomDetail mTIMLiveRoomDetail;

    /**
     * Default listener ignores every share callback; umShareListener can replace it before a share
     * starts.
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
     * Fills the list with the WeChat friend item at position 0 and the poster item at position 1;
     * no moments item is added here.
     */
    public TIMLiveRoomShareDialog(Activity context) {
        super(context);
        this.mActivity = context;

        mShareActions = new ArrayList<>();
        mShareActions.add(new ShareItem(R.drawable.ic_app_share_weixin, R.string.platform_wechat, Action.WXCHAT));
        mShareActions.add(new ShareItem(R.drawable.ic_app_share_report, R.string.platform_pic, Action.PIC));
    }

    /**
     * Text values are only stored and this dialog is returned for chaining; they are read when a
     * WeChat item is tapped, so they can be set any time before that.
     */
    public TIMLiveRoomShareDialog title(String title) {
        this.mTitle = title;
        return this;
    }

    public TIMLiveRoomShareDialog description(String description) {
        this.mDescription = description;
        return this;
    }

    public TIMLiveRoomShareDialog imageUrl(String imageUrl){
        this.mImgUrl = imageUrl;
        return this;
    }

    public TIMLiveRoomShareDialog jumpUrl(String jumpUrl) {
        this.mJumpUrl = jumpUrl;
        return this;
    }

    /**
     * Passing false removes the first moments item if one exists. Breaking right after remove ends
     * the for-each loop before its iterator sees the changed list, which could otherwise throw
     * ConcurrentModificationException.
     */
    public TIMLiveRoomShareDialog shareWXCircle(boolean share) {
        if (!share) {
            for (ShareItem item : mShareActions) {
                if (item.action == Action.WXCIRCLE) {
                    mShareActions.remove(item);
                    break;
                }
            }
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and the views below are looked up after it.
        setContentView(R.layout.dialog_share);
        super.onCreate(savedInstanceState);

        mShareRecycleView = findViewById(R.id.share_recycler);
        // One column per item keeps all options in a single row; GridLayoutManager rejects a span
        // count below one, so the list must not be empty here.
        mShareRecycleView.setLayoutManager(new GridLayoutManager(getContext(), mShareActions.size()));
        mShareActionAdapter = new ShareActionAdapter(getContext(), mShareActions);
        mShareRecycleView.setAdapter(mShareActionAdapter);
        mShareActionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareItem shareItem = (ShareItem) adapter.getData().get(position);
                TIMLiveRoomShareDialog.this.onItemClick(position, shareItem);
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private class ShareActionAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

        public ShareActionAdapter(Context context, List<ShareItem> data) {
            super(R.layout.dialog_share_item, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, ShareItem item) {
            helper.setImageResource(R.id.share_icon, item.iconId);
            helper.setText(R.id.share_name, item.nameId);
        }
    }

    /**
     * Order matters: a failed install check stops everything, the listener hears of the tap before
     * the share starts, and each handled case dismisses the sheet after launching its action.
     */
    public void onItemClick(int position, ShareItem item) {
        if (!isPlatformInstall(position)) {
            return;
        }
        if (mOnShareItemClickListener != null) {
            mOnShareItemClickListener.onShareItemClickListener(item.getAction());
        }
        switch (item.action) {
            case WXCIRCLE: {
                UMWeb web = new UMWeb(mJumpUrl);
                web.setTitle(mTitle);//标题
                web.setDescription(mDescription);//描述
                // A non-empty image URL becomes a PNG-compressed thumbnail; a null or empty one
                // falls back to the app's launcher image.
                if (mImgUrl != null && !AppTextHelper.isEmpty(mImgUrl)) {
                    UMImage image = new UMImage(mActivity, mImgUrl);
                    image.compressFormat = Bitmap.CompressFormat.PNG;
                    web.setThumb(image);
                } else {
                    web.setThumb(new UMImage(mActivity, R.mipmap.ic_share_launcher));
                }
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(mUMShareListener).share();
                dismiss();
            }
            break;
            case WXCHAT: {
                UMWeb web = new UMWeb(mJumpUrl);
                web.setTitle(mTitle);//标题

                web.setDescription(mDescription);//描述
                if (mImgUrl != null && !AppTextHelper.isEmpty(mImgUrl)) {
                    UMImage image = new UMImage(mActivity, mImgUrl);
                    image.compressFormat = Bitmap.CompressFormat.PNG;
                    web.setThumb(image);
                } else {
                    web.setThumb(new UMImage(mActivity, R.mipmap.ic_share_launcher));
                }
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(mUMShareListener).share();
                dismiss();
            }
            break;
            // The poster item does not share through Umeng; it opens the poster activity with the
            // stored room detail.
            case PIC: {
                TIMLiveRoomPlayBillActivity.show(mActivity,mTIMLiveRoomDetail);
                dismiss();
            }
            break;
        }
    }

    /**
     * Checks by position, not by action. With the constructor's list, positions 0 and 1 are the
     * WeChat friend and poster items, so both need WeChat installed. On failure a toast asks the
     * user to install the WeChat client first, and the tap is dropped. Any other position passes.
     */
    private boolean isPlatformInstall(int pos) {
        UMShareAPI umShareAPI = UMShareAPI.get(mActivity);
        if (pos == 0 || pos == 1) {
            boolean installed = umShareAPI.isInstall(mActivity, SHARE_MEDIA.WEIXIN);
            if (!installed) {
                AppToastHelper.show("请先安装微信客户端");
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces the default no-op share listener; it applies only to shares started after this
     * call.
     */
    public TIMLiveRoomShareDialog umShareListener(UMShareListener mUMShareListener) {
        this.mUMShareListener = mUMShareListener;
        return this;

    }

    /**
     * Receives the tapped action after the install check passes and before the share or poster
     * step runs.
     */
    public interface OnShareItemClickListener {

        public void onShareItemClickListener(Action action);
    }

    public OnShareItemClickListener mOnShareItemClickListener;

    public TIMLiveRoomShareDialog setOnShareItemClickListener(OnShareItemClickListener onShareItemClickListener) {
        mOnShareItemClickListener = onShareItemClickListener;
        return this;
    }
}
