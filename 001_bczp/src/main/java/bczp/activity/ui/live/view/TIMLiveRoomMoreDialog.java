/*
 * A bottom action sheet for a live room, with rows to switch camera, open or close a link, share,
 * close the room, and a cancel icon. onCreateView inflates the layout and looks up every row, and
 * setUiBeforShow relies on those fields to attach listeners. The isLink flag, set through setLink
 * before showing, decides whether the link row is visible, what it says and whether it calls link
 * or unlink. Each action row forwards to the OnAction listener if one is set and then dismisses
 * the sheet.
 */
package bczp.activity.ui.live.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bczp.activity.R;

import cn.cytaria.framework.widget.tip.dialog.BottomBaseDialog;

import com.flyco.roundview.RoundTextView;
import com.tencent.qcloud.lvb.TIMLiveRoomParams;

/**
 * 设置
 */
public class TIMLiveRoomMoreDialog extends BottomBaseDialog<TIMLiveRoomMoreDialog> {

    TextView mTvLink;
    RoundTextView mBtnLink;
    ConstraintLayout mLLActionLink;
    ConstraintLayout mLLActionCamera;
    ConstraintLayout mLLActionShare;
    ConstraintLayout mLLActionClose;
    ImageView mLLActionCancel;
    public OnAction mOnAction;
    /**
     * Stored by setTIMLiveRoomParams; nothing in this class reads it.
     */
    TIMLiveRoomParams mTIMLiveRoomParams;
    /**
     * When true the link row is visible and offers to close the link; when false the row is
     * hidden.
     */
    boolean isLink;

    public TIMLiveRoomMoreDialog(Context context) {
        super(context);
    }


    @Override
    public View onCreateView() {
        // The lookups happen here, once per inflation, so every row field is set by the time
        // setUiBeforShow attaches listeners.
        View inflate = View.inflate(mContext, R.layout.tim_live_room_more_dialog, null);
        mLLActionCamera = inflate.findViewById(R.id.ll_action_change_camera);
        mLLActionLink = inflate.findViewById(R.id.ll_action_link);
        mLLActionShare = inflate.findViewById(R.id.ll_action_share);
        mLLActionClose = inflate.findViewById(R.id.ll_action_close);
        mLLActionCancel = inflate.findViewById(R.id.iv_cancel);
        mBtnLink = inflate.findViewById(R.id.btn_link);
        mTvLink = inflate.findViewById(R.id.tv_link);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        //隐藏连线
        if (!isLink) {
            //如果不显示连线
            mLLActionLink.setVisibility(View.GONE);
        } else {
            mLLActionLink.setVisibility(View.VISIBLE);
        }

        // Listeners are rebuilt on every show, so a setLink call made between two shows changes
        // the labels and the action on the next show.
        if (isLink) {
            mTvLink.setText("关闭连线");
            mBtnLink.setText("关闭");
            mLLActionLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAction != null) {
                        mOnAction.unlink();
                    }
                    dismiss();
                }
            });
        } else {
            // In this branch the row is already GONE from the check above, so these labels and the
            // link listener are set on a hidden row.
            mTvLink.setText("开启连线");
            mBtnLink.setText("开启");
            mLLActionLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAction != null) {
                        mOnAction.link();
                    }
                    dismiss();
                }
            });
        }
        // Cancel only dismisses and does not notify OnAction.
        mLLActionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Share, close and camera rows all follow the same pattern: call the listener if one is
        // set, then dismiss even when no listener exists.
        mLLActionShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAction != null) {
                    mOnAction.share();
                }
                dismiss();
            }
        });
        mLLActionClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAction != null) {
                    mOnAction.close();
                }
                dismiss();
            }
        });
        mLLActionCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAction != null) {
                    mOnAction.changeCamera();
                }
                dismiss();
            }
        });
    }

    public void setOnAction(OnAction onAction) {
        mOnAction = onAction;
    }

    public OnAction getOnAction() {
        return mOnAction;
    }

    /**
     * Read only in setUiBeforShow, so it must be set before show to affect the current display.
     */
    public void setLink(boolean link) {
        isLink = link;
    }

    public void setTIMLiveRoomParams(TIMLiveRoomParams TIMLiveRoomParams) {
        mTIMLiveRoomParams = TIMLiveRoomParams;
    }

    /**
     * Callbacks for the sheet's rows; each one is invoked at most once per tap, right before the
     * sheet dismisses.
     */
    public interface OnAction {
        void changeCamera();

        void link();

        void unlink();

        void share();

        void close();
    }
}
