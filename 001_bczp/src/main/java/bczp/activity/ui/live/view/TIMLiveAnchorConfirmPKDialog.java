/*
 * A bottom dialog that asks the local host to accept or refuse a connection invitation from
 * another anchor. The caller passes the inviting anchor with setAnchorData and a listener with
 * setPkCallback before showing it. setUiBeforShow then fills in the invitation text, the name and
 * a circular avatar from that AnchorInfo. Each of the two buttons hands the inviter's userID to
 * the callback and closes the dialog.
 */
package bczp.activity.ui.live.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.GlideApp;
import bczp.activity.R;

import cn.cytaria.framework.widget.tip.dialog.BottomBaseDialog;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tencent.qcloud.lvb.AnchorInfo;

/**
 * 收到主播连线邀请的确认对话框
 */
public class TIMLiveAnchorConfirmPKDialog extends BottomBaseDialog {
    private ImageView mIvAnchorAvatar;
    private TextView mTvLiveConnectFrom;
    private TextView mTvLiveConnectRefuse;
    private TextView mTvLiveConnectAccept;
    private AnchorInfo mAnchorInfo;
    private TextView mTvLiveAnchorName;
    private OnPKCallback mPkCallback;

    public TIMLiveAnchorConfirmPKDialog(Context context) {
        super(context);
    }

    public void setPkCallback(OnPKCallback pkCallback) {
        mPkCallback = pkCallback;
    }

    public void setAnchorData(AnchorInfo anchorData) {
        mAnchorInfo = anchorData;
    }

    @Override
    public View onCreateView() {
        return View.inflate(mContext, R.layout.tim_live_pk_archor_dialog, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        // Both cancel paths are turned off, so the dialog can only be closed through accept or
        // refuse, which are the paths that notify the callback.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        mIvAnchorAvatar = findViewById(R.id.iv_anchor_avatar);
        mTvLiveConnectFrom = findViewById(R.id.tv_live_connect_from);
        mTvLiveConnectRefuse = findViewById(R.id.tv_live_connect_refuse);
        mTvLiveConnectAccept = findViewById(R.id.tv_live_connect_accept);
        mTvLiveAnchorName = findViewById(R.id.tv_live_anchor_name);
        mTvLiveConnectAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no anchor data the tap does nothing and does not dismiss, so the dialog
                // stays open; setAnchorData must come before show.
                if (mAnchorInfo == null) {
                    return;
                }
                // The callback is optional; without one the dialog still dismisses.
                if (mPkCallback != null) {
                    mPkCallback.onAccept(mAnchorInfo.userID);
                }
                dismiss();
            }
        });
        mTvLiveConnectRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAnchorInfo == null) {
                    return;
                }
                if (mPkCallback != null) {
                    mPkCallback.onRefuse(mAnchorInfo.userID);
                }
                dismiss();
            }
        });
    }

    @Override
    public void setUiBeforShow() {
        // Without anchor data the views keep whatever the layout defines.
        if (mAnchorInfo == null) {
            return;
        }
        // The userName goes into the %s slot; a null name would print as the text "null".
        mTvLiveConnectFrom.setText(String.format("来自主持%s的连线邀请", mAnchorInfo.userName));
        mTvLiveAnchorName.setText(mAnchorInfo.userName);
        // Glide loads the avatar asynchronously and crops it to a circle before putting it in the
        // ImageView.
        GlideApp.with(mContext)
                .load(mAnchorInfo.userAvatar)
                .transform(new CircleCrop())
                .into(mIvAnchorAvatar);
    }

    /**
     * Both methods receive the inviting anchor's userID as hostId.
     */
    public interface OnPKCallback {
        void onAccept(String hostId);

        void onRefuse(String hostId);
    }
}
