/*
 * Fills the advice section from a JobCompetitionBean and sends two button taps to other screens.
 * setData uses the complete-info flag to choose which of two panels and the incomplete-title row
 * are visible, then styles keywords inside three tip texts. onViewClicked reads
 * mJobCompetitionBean, which the base setData stores, so a tap on the complete button needs
 * setData to have run first.
 */
package bczp.activity.ui.job.viewholder.competition;

import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bczp.activity.R;
import bczp.activity.ui.job.bean.JobCompetitionBean;
import bczp.activity.ui.personal.jobutils.activity.JobUtilsActivity;
import bczp.activity.ui.personal.resume.activity.ResumeEditActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.utils.SpanableHelper;

public class JobCompetitionAdviceHolder extends BaseJobCompetitionViewHolder {

    @BindView(R.id.tv_advice_tip1)
    TextView mTvAdviceTip1;

    @BindView(R.id.tv_advice_tip2)
    TextView mTvAdviceTip2;

    @BindView(R.id.tv_advice_tip3)
    TextView mTvAdviceTip3;

    @BindView(R.id.ll_advice_incomplete_title)
    LinearLayout mLLIncompleteTitle;

    @BindView(R.id.rcl_no_need_complete)
    LinearLayout mRclNoNeedComplete;

    @BindView(R.id.rcl_need_complete)
    LinearLayout mRclNeedComplete;


    /**
     * Kept because ResumeEditActivity.show takes the fragment itself, while the base constructor
     * only gets fragment.getContext().
     */
    Fragment fragment;

    public JobCompetitionAdviceHolder(Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_competition_advice_view;
    }

    @Override
    public void setData(JobCompetitionBean data) {
        super.setData(data);
        // With no complete-info, visibility stays as the layout set it and tip 1 keeps its layout
        // text, but tips 2 and 3 are still styled.
        if (data.getCompleteInfo() != null) {
            if (data.getCompleteInfo().isIsComplete()) {
                mRclNoNeedComplete.setVisibility(View.VISIBLE);
                mRclNeedComplete.setVisibility(View.GONE);
                mLLIncompleteTitle.setVisibility(View.GONE);
            } else {
                mRclNoNeedComplete.setVisibility(View.GONE);
                mRclNeedComplete.setVisibility(View.VISIBLE);
                mLLIncompleteTitle.setVisibility(View.VISIBLE);
            }
            mTvAdviceTip1.setText(SpanableHelper.setBlueKeyWord("完善你的" + data.getCompleteInfo().getMessage(), data.getCompleteInfo().getMessage()));
        }
        // Takes tip 2's current text as the source, so the keyword must appear in the layout's
        // text for the styling to land.
        mTvAdviceTip2.setText(SpanableHelper.setOrangeKeyWord(mTvAdviceTip2.getText().toString(),
                "提升求职效果！"));

        String advice3 = "咨询专属求职顾问，获取职业咨询、面试指导，入职涨薪so easy！";
        // The first helper's result is passed into the second, so tip 3 ends up with both the blue
        // and the orange keyword on one string.
        SpannableString supberAdvice = SpanableHelper.setBlueKeyWord(advice3, "职业咨询、面试指导");
        supberAdvice = SpanableHelper.setOrangeKeyWord(supberAdvice, "入职涨薪so easy！");
        mTvAdviceTip3.setText(supberAdvice);
    }

    @OnClick({R.id.tv_need_to_complete, R.id.tv_take_a_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_need_to_complete:
                String cx_serialNumber = String.valueOf(mJobCompetitionBean.getResSN());
                ResumeEditActivity.show(fragment, cx_serialNumber, 1012);
                break;
            case R.id.tv_take_a_look:
                JobUtilsActivity.show(mContext);
                break;
            default:
                break;
        }
    }
}
