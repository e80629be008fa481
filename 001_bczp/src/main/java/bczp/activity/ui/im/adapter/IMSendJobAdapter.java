/*
 * Binds job entries to selectable rows showing name, salary and a check icon, marking the job
 * passed to setSelectIMSendJob. Jobs flagged as communicate jobs get a label drawable after the
 * name.
 */
package bczp.activity.ui.im.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import bczp.activity.R;
import bczp.activity.ui.tim.data.TIMSendJobMsg;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IMSendJobAdapter extends BaseQuickAdapter<TIMSendJobMsg, BaseViewHolder> {
    public IMSendJobAdapter(@Nullable List<TIMSendJobMsg> data) {
        super(R.layout.im_send_job_item, data);
    }

    /**
     * The selection is compared by reference, so only the exact instance from this adapter's data
     * shows as checked, never an equal copy.
     */
    TIMSendJobMsg mSelectIMSendJob;

    public void setSelectIMSendJob(TIMSendJobMsg imSendJob) {
        mSelectIMSendJob = imSendJob;
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMSendJobMsg item) {
        if (mSelectIMSendJob != null && mSelectIMSendJob == item) {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_im_chat_resume_cheked);
        } else {
            helper.setImageResource(R.id.iv_app_list_item_check, R.drawable.ic_im_chat_resume_check);
        }
        helper.setText(R.id.tv_job_name, item.getJobName());
        helper.setText(R.id.tv_job_salary, item.getMoney());
        TextView mTextView = helper.getView(R.id.tv_job_name);

        // Passing resource id 0 for every side clears the drawables, resetting a recycled row that
        // had the label.
        if (item.isCommunicateJob()) {
            mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_communicate_job_label, 0);
        } else {
            mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
