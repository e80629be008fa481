/*
 * Lists interview feeling options. The chosen option shows its checked image, and the divider line
 * under the last row is hidden.
 */
package bczp.activity.ui.personal.interview.adapter;

import bczp.activity.R;
import bczp.activity.ui.personal.interview.data.InterviewFeel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InterviewFeelAdapter extends BaseQuickAdapter<InterviewFeel, BaseViewHolder> {

    InterviewFeel mInterviewFeel;

    public InterviewFeelAdapter(List<InterviewFeel> data) {
        super(R.layout.interview_evaluate_feel_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterviewFeel item) {
        helper.setText(R.id.tv_interview_state, item.getState());
        // Only the last position hides the divider. Every other row makes it visible again,
        // because recycled views may still carry the hidden state.
        if (helper.getAdapterPosition() == getItemCount()-1){
            helper.setVisible(R.id.interview_feel_line,false);
        } else {
            helper.setVisible(R.id.interview_feel_line,true);
        }
        // Options are matched by state code. The chosen one uses its checked image resource, and
        // the others use their normal one.
        if (mInterviewFeel != null && mInterviewFeel.getSateCode() == item.getSateCode()) {
            helper.setImageResource(R.id.iv_interview_state, item.getCheckResId());
        } else {
            helper.setImageResource(R.id.iv_interview_state, item.getResId());
        }
    }

    public void setInterviewFeel(InterviewFeel interviewFeel) {
        this.mInterviewFeel = interviewFeel;
    }

    public InterviewFeel getInterviewFeel() {
        return mInterviewFeel;
    }
}
