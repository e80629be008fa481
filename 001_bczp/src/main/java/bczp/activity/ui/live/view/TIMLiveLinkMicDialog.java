/*
 * Popup dialog showing the anchor's user name and a job string, with reject and accept buttons.
 * Each button notifies the LinkMicClick listener when one is set and then closes the dialog.
 */
package bczp.activity.ui.live.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import cn.cytaria.framework.widget.tip.pop.BaseDialog;

import com.tencent.qcloud.lvb.AnchorInfo;

public class TIMLiveLinkMicDialog extends BaseDialog<TIMLiveLinkMicDialog> {

    TextView tvName, tvJob, tvReject, tvAccept;
    /**
     * Job text shown after the "投递职位：" prefix.
     */
    String mData;
    AnchorInfo mAnchorInfo;

    LinkMicClick mLinkMicClick;

    public void setLinkMicClick(LinkMicClick linkMicClick) {
        mLinkMicClick = linkMicClick;
    }

    public TIMLiveLinkMicDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(mContext).inflate(R.layout.tim_live_link_mic_dialog, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        tvName = view.findViewById(R.id.tvName);
        tvJob = view.findViewById(R.id.tvJob);
        tvReject = view.findViewById(R.id.tvReject);
        tvAccept = view.findViewById(R.id.tvAccept);
        // The name and job are read only here, so setAnchorInfo and setData must be called before
        // the view is created; a null value leaves the layout's own text.
        if (mAnchorInfo != null) {
            tvName.setText(mAnchorInfo.userName);
        }
        if (mData != null) {
            tvJob.setText(String.format("投递职位：%s", mData));
        }
        tvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told before dismiss, and the dialog closes even without a
                // listener.
                if (mLinkMicClick != null) {
                    mLinkMicClick.onReject();
                }
                dismiss();
            }
        });
        tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLinkMicClick != null) {
                    mLinkMicClick.onAccept();
                }
                dismiss();
            }
        });
    }

    public void setData(String data) {
        mData = data;
    }

    public void setAnchorInfo(AnchorInfo anchorInfo) {
        mAnchorInfo = anchorInfo;
    }

    @Override
    public void setUiBeforShow() {
        // Passes a 0.7 width scale to the base dialog before it is shown.
        widthScale(0.7f);
    }

    public interface LinkMicClick {
        void onReject();

        void onAccept();
    }
}
