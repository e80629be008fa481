/*
 * Shows one interview notice in a bottom dialog: job name, interview time, address and other
 * requirements, plus a close button. onCreateView inflates the layout and caches the text views.
 * setData only stores the notice. setUiBeforShow then copies the notice into those views and wires
 * the close button. setUiBeforShow reads the stored notice with no null check, so setData must
 * have been called before it runs.
 */
package bczp.activity.ui.personal.interview;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.personal.interview.data.InterViewNotice;

import cn.cytaria.framework.widget.tip.dialog.BottomBaseDialog;

public class InterviewNoticeDetailDialog extends BottomBaseDialog<InterviewNoticeDetailDialog> {

    TextView mTvJobName;// 职位

    TextView mTvInterviewTime;// 面试时间

    TextView mTvInterviewAddress;// 面试地点

    TextView mTvOtherRequirement;// 其它要求


    TextView mTvClose;// 关闭

    InterViewNotice mInterViewNotice;

    public InterviewNoticeDetailDialog(Activity activity) {
        super(activity);
    }

    @Override
    public View onCreateView() {
        View mView = View.inflate(mContext, R.layout.interview_notify_detail_dialog, null);
        mTvJobName = mView.findViewById(R.id.tv_job_name);
        mTvInterviewTime = mView.findViewById(R.id.tv_interview_time);
        mTvInterviewAddress = mView.findViewById(R.id.tv_interview_address);
        mTvOtherRequirement = mView.findViewById(R.id.tv_other_requirement);
        mTvClose = mView.findViewById(R.id.tv_close);


        return mView;
    }


    public void setData(InterViewNotice interViewNotice) {
        this.mInterViewNotice = interViewNotice;
    }

    @Override
    public void setUiBeforShow() {
        mTvJobName.setText(mInterViewNotice.getJobName());
        // The time is the date and the extra time part joined by one space: a date "D" and extra
        // "M" give "D M". A null part appears as the text "null", because string concatenation
        // turns null into that word.
        mTvInterviewTime.setText(mInterViewNotice.getIvDate() + " " + mInterViewNotice.getIvDateMore());
        mTvInterviewAddress.setText(mInterViewNotice.getIvAddr());
        mTvOtherRequirement.setText(mInterViewNotice.getIvMess());

        // The listener is set again each time this method runs, which replaces the previous one
        // rather than adding another, so one tap dismisses once.
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
