/*
 * Bottom sheet used by the anchor to start co-hosting, with a local front-camera preview shown
 * inside it. A pusher is configured once in the constructor, its camera preview starts when the
 * dialog content is created, and every dismissal stops pushing and the preview. The link button
 * hands control to the registered callback and then closes the sheet.
 */
package bczp.activity.ui.live.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

/***
 * 主播连麦弹窗
 */
public class TIMLiveAnchorLinkDialog extends BottomSheetDialog {
    OnLinkMicClick mOnLinkMicClick;
    private final TXLivePusher mLivePusher;

    public TIMLiveAnchorLinkDialog(Context context) {
        super(context);
        TXLivePushConfig txLivePushConfig = new TXLivePushConfig();
        //是否开启前置摄像头
        txLivePushConfig.setFrontCamera(true);
        //是否支持自动旋转
        txLivePushConfig.enableScreenCaptureAutoRotate(true);

        //点击了home(暂停推流)
        txLivePushConfig.setPauseFlag(3);
        // The pusher lives as long as the dialog object and is reused across show and dismiss
        // cycles.
        mLivePusher = new TXLivePusher(context);
        mLivePusher.setConfig(txLivePushConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.tim_live_link_dialog);
        super.onCreate(savedInstanceState);
        // Tapping outside and pressing back are both disabled, so the sheet closes only through
        // the close icon or the link button, and both go through dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ImageView iv_tim_live_close = findViewById(R.id.iv_tim_live_close);
        iv_tim_live_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView ll_action_pk = findViewById(R.id.ll_action_pk);
        ll_action_pk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered callback the link button does nothing and the sheet stays
                // open.
                if (mOnLinkMicClick != null) {
                    mOnLinkMicClick.onLinkMicClick();
                    dismiss();
                }
            }
        });

        TXCloudVideoView txCloudVideoView = findViewById(R.id.tx_clond_video_view);
        // The preview starts each time the content is created; the matching stop is in dismiss.
        mLivePusher.startCameraPreview(txCloudVideoView);
    }


    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // Pushing and the camera preview are stopped before the window goes away, whichever button
        // closed the sheet.
        mLivePusher.stopPusher();
        mLivePusher.stopCameraPreview(true);
        super.dismiss();
    }

    public void setOnLinkMicClick(OnLinkMicClick onLinkMicClick) {
        mOnLinkMicClick = onLinkMicClick;
    }


    public interface OnLinkMicClick {
        void onLinkMicClick();
    }

}
