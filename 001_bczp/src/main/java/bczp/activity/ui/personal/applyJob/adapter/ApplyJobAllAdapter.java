/*
 * Binds each job application record to a list row: it colours a rounded status tag and fills a
 * detail line according to the record's state string, and it greys out rows whose job is stopped.
 * A public check-mode flag shows a per-row check image. The checked state lives on each item, so
 * the selection helpers (count, comma-joined ids, removal, select all and the all-checked test)
 * read or write the item list rather than the views. Only the removal helper calls
 * notifyDataSetChanged, so callers that switch the mode or change the checks must refresh the list
 * themselves.
 */
package bczp.activity.ui.personal.applyJob.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.ui.personal.applyJob.data.ApplyJobItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ApplyJobAllAdapter extends BaseQuickAdapter<ApplyJobItemBean, BaseViewHolder> {
    /**
     * 是否开启多选
     */
    public boolean isCheckMode = false;

    /**
     * Every row inflates the same item layout, and the given list is handed to the base adapter as
     * its data. All the selection helpers below iterate and mutate that data.
     */
    public ApplyJobAllAdapter(List<ApplyJobItemBean> data) {
        super(R.layout.apply_job_all_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyJobItemBean item) {
        // Both branches set the check image's visibility, so a recycled row never keeps the
        // visibility from its previous item; setGone with true shows the view.
        if (isCheckMode) {
            helper.setGone(R.id.iv_recruit_check, true);
            if (item.getCheck()) {
                helper.setImageResource(R.id.iv_recruit_check, R.drawable.ic_app_list_item_check);
            } else {
                helper.setImageResource(R.id.iv_recruit_check, R.drawable.ic_app_list_item_no_check);
            }
        } else {
            helper.setGone(R.id.iv_recruit_check, false);
        }
        RoundTextView mStateTextView = helper.getView(R.id.tv_job_mark);
        // The state must be non-null, because equals is called on it directly in each branch
        // below.
        String mState = item.getState();
        // The apply-date text and the hidden address line are defaults set before the branch. Only
        // the interview branch overrides both, so a row recycled from an interview item does not
        // keep the interview time or place.
        helper.setText(R.id.tv_apply_job_time, String.format("投递简历： %s", item.getApplyDate()));
        helper.setGone(R.id.tv_apply_job_address, false);
        //状态以圆角标签显示，附加信息显示在状态栏
        if (mState.equals("暂不合适")) {
            //本次投递暂不合适
            mStateTextView.getDelegate().setBackgroundColor(Color.parseColor("#FEECEC"));
            mStateTextView.getDelegate().setStrokeColor(Color.parseColor("#FA4545"));
            mStateTextView.setTextColor(Color.parseColor("#FA4545"));
            mStateTextView.setText(item.getState());
            // For a rejection, the detail line is shown and carries the server's reason text.
            helper.setGone(R.id.ll_apply_job_state, true);
            helper.setText(R.id.tv_apply_job_state_name, "不合适原因： ");
            helper.setText(R.id.tv_apply_job_state, item.getReason());

        } else if (mState.equals("投递成功")) {
            mStateTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_b_color));
            mStateTextView.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            mStateTextView.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            mStateTextView.setText(item.getState());
            // A successful delivery has no extra detail, so the whole state line is hidden.
            helper.setGone(R.id.ll_apply_job_state, false);

        } else if (mState.equals("待沟通")) {
            //待沟通：HR已查看联系方式
            mStateTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_b_color));
            mStateTextView.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            mStateTextView.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            mStateTextView.setText(item.getState());
            helper.setGone(R.id.ll_apply_job_state, true);
            helper.setText(R.id.tv_apply_job_state_name, "简历信息： ");
            helper.setText(R.id.tv_apply_job_state, "HR已查看联系方式");

        } else if (mState.equals("通知面试")) {
            //通知面试：显示要求信息，面试时间，面试地点
            mStateTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_b_color));
            mStateTextView.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            mStateTextView.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            mStateTextView.setText(item.getState());
            helper.setGone(R.id.ll_apply_job_state, true);
            helper.setText(R.id.tv_apply_job_state_name, "要求信息： ");
            helper.setText(R.id.tv_apply_job_state, item.getReason());
            // The interview branch reuses the time line for the interview date in place of the
            // apply date. It also reveals the address line with the interview place.
            helper.setText(R.id.tv_apply_job_time, String.format("面试时间： %s", item.getInterviewDate()));
            helper.setGone(R.id.tv_apply_job_address, true);
            helper.setText(R.id.tv_apply_job_address, String.format("面试地点： %s", item.getInterviewAddr()));

        } else {
            //其他类型显示：
            mStateTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_b_color));
            mStateTextView.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            mStateTextView.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            mStateTextView.setText(item.getState());
            helper.setGone(R.id.ll_apply_job_state, true);
            helper.setText(R.id.tv_apply_job_state_name, "要求信息： ");
            // Any unlisted state falls back to the primary colours, and its detail reads "HR"
            // followed by the state itself. For example, a state "X" shows "HRX".
            helper.setText(R.id.tv_apply_job_state, String.format("HR%s", item.getState()));

        }

        // The auto-apply badge is visible exactly when the item's auto flag is true.
        helper.setGone(R.id.tv_job_auto, item.isIsAuto());

        TextView tv_ent_comment = helper.getView(R.id.tv_ent_comment);
        helper.setText(R.id.tv_job_name, item.getJobName());
        helper.setText(R.id.tv_enterprise_name, item.getEntName());

        // These views report clicks through the base adapter's child-click callback. The host
        // decides whether a tap hit the comment button, the row or the company block.
        helper.addOnClickListener(R.id.tv_ent_comment);
        helper.addOnClickListener(R.id.ll_apply_job_list_item);
        helper.addOnClickListener(R.id.ll_basic_company_info);
        //已投递列表已经失效的工作信息
        if (item.isStopUsing()) {
            helper.setGone(R.id.tv_status, true);
            helper.setAlpha(R.id.ll_apply_job_list_item, 0.65f);
            mStateTextView.getDelegate().setBackgroundColor(Color.parseColor("#e3e3e3"));
            mStateTextView.getDelegate().setStrokeColor(Color.parseColor("#747474"));
            mStateTextView.setTextColor(Color.parseColor("#747474"));
        } else {
            helper.setAlpha(R.id.ll_apply_job_list_item, 1.0f);
            helper.setGone(R.id.tv_status, false);
        }
    }

    public boolean getCheckMode() {
        return isCheckMode;
    }

    /**
     * Counts items whose check flag is set; an empty list gives 0.
     */
    public int getCheckCount() {
        int count = 0;
        for (ApplyJobItemBean itemBean : getData()) {
            if (itemBean.getCheck()) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Joins the ids of checked items in list order with commas and no trailing separator. For
     * example, checked ids "3" and "7" give "3,7", and no checked items give an empty string.
     */
    public String getCheckIds() {
        StringBuilder sb = new StringBuilder();
        List<ApplyJobItemBean> mItemIdDataList = new ArrayList<>();
        for (ApplyJobItemBean itemBean : getData()) {
            if (itemBean.getCheck()) {
                mItemIdDataList.add(itemBean);
            }
        }
        if (!mItemIdDataList.isEmpty()) {
            for (int i = 0; i < mItemIdDataList.size(); i++) {
                if (i == 0) {
                    sb.append(mItemIdDataList.get(i).getId());
                } else {
                    sb.append(",");
                    sb.append(mItemIdDataList.get(i).getId());
                }
            }
        }
        return sb.toString();
    }

    /**
     * Removes checked items through the iterator, so the list can be changed during the loop
     * without a ConcurrentModificationException. The full refresh then rebinds all rows.
     */
    public void deleteCheckIds() {
        Iterator<ApplyJobItemBean> iterator = getData().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getCheck()) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets every item's flag but does not refresh the views. The Boolean is unboxed, so passing
     * null throws.
     */
    public void changeCheckState(Boolean check) {
        for (ApplyJobItemBean bean : getData()) {
            bean.setCheck(check);
        }
    }

    public void setCheckMode(boolean checkMode) {
        isCheckMode = checkMode;
    }

    /**
     * An empty list reports false rather than a vacuous true. Otherwise the check stops at the
     * first unchecked item.
     */
    public boolean getAllCheckState() {
        if (getData().isEmpty()) {
            return false;
        }
        for (ApplyJobItemBean bean : getData()) {
            if (!bean.getCheck()) {
                return false;
            }
        }
        return true;
    }

}
