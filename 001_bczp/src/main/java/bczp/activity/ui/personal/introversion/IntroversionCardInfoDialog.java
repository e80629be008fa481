/*
 * Shows a small dialog with the card's intended work location and job category. onCreateView
 * inflates introversion_card_info_dialog and caches its three text views, and setUiBeforShow fills
 * them from the stored IntroversionCardDetail and makes tv_know dismiss the dialog.
 */
package bczp.activity.ui.personal.introversion;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import cn.cytaria.framework.widget.tip.dialog.BaseAlertDialog;

public class IntroversionCardInfoDialog extends BaseAlertDialog<IntroversionCardInfoDialog> {
    private TextView mTvIntentLocation;
    private TextView mTvIntentJob;
    private TextView mTvKnow;
    /**
     * Must be set through setIntroversionCardDetail, with a non-null Info, before setUiBeforShow
     * runs, because that method dereferences it without a check.
     */
    IntroversionCardDetail mIntroversionCardDetail;

    public IntroversionCardInfoDialog(Activity activity) {
        super(activity);
    }

    @Override
    public View onCreateView() {
        View proxyCodeDialogView = View.inflate(mContext, R.layout.introversion_card_info_dialog, null);
        mTvIntentLocation = proxyCodeDialogView.findViewById(R.id.tv_intent_location);
        mTvIntentJob = proxyCodeDialogView.findViewById(R.id.tv_intent_job);
        mTvKnow = proxyCodeDialogView.findViewById(R.id.tv_know);
        return proxyCodeDialogView;

    }

    @Override
    public void setUiBeforShow() {
        mTvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mTvIntentLocation.setText(mIntroversionCardDetail.getInfo().getWorkPlace());
        mTvIntentJob.setText(mIntroversionCardDetail.getInfo().getJobCate());
    }

    public void setIntroversionCardDetail(IntroversionCardDetail introversionCardDetail) {
        mIntroversionCardDetail = introversionCardDetail;
    }
}
