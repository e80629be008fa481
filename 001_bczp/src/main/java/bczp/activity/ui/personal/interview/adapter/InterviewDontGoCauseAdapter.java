/*
 * Lists the reasons for not attending an interview. It marks the row whose cause text equals the
 * selected cause with the checked icon, and every other row with the unchecked icon.
 */
package bczp.activity.ui.personal.interview.adapter;

import bczp.activity.R;
import bczp.activity.ui.personal.interview.data.InterviewDontGoCause;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InterviewDontGoCauseAdapter  extends BaseQuickAdapter<InterviewDontGoCause, BaseViewHolder> {

    /**
     * The selection is compared by cause string, not by object identity. Setting it does not
     * refresh the list, so callers must notify the adapter afterwards.
     */
    InterviewDontGoCause mSelectInterviewDontGoCause;

    public void setSelectInterviewDontGoCause(InterviewDontGoCause mSelectInterviewDontGoCause) {
        this.mSelectInterviewDontGoCause = mSelectInterviewDontGoCause;
    }

    public InterviewDontGoCause getSelectInterviewDontGoCause() {
        return mSelectInterviewDontGoCause;
    }

    public InterviewDontGoCauseAdapter(List<InterviewDontGoCause> data) {
        super(R.layout.interview_evaluate_dont_go_cause_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterviewDontGoCause item) {
        if (mSelectInterviewDontGoCause !=null&& mSelectInterviewDontGoCause.getCause().equals(item.getCause())){
            helper.setImageResource(R.id.iv_interview_dont_go_cause,R.drawable.ic_evaluate_checked);
        }else{
            helper.setImageResource(R.id.iv_interview_dont_go_cause,R.drawable.ic_evaluate_check);
        }
        helper.setText(R.id.tv_interview_dont_go_cause,item.getCause());
    }
}
