/*
 * Shows interview notice rows: company, job with salary, logo, time and a status badge. It also
 * keeps per-item check flags for batch selection, which it can count, join into an id string, or
 * remove from the adapter's data list.
 */
package bczp.activity.ui.personal.interview.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import bczp.activity.R;
import bczp.activity.ui.personal.interview.data.InterViewNotice;

import cn.cytaria.framework.utils.AppImageHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InterviewNoticeAdapter extends BaseQuickAdapter<InterViewNotice, BaseViewHolder> {


    public InterviewNoticeAdapter(List<InterViewNotice> data) {
        super(R.layout.interview_notice_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InterViewNotice item) {
        holder.setText(R.id.tv_ent_name, item.getEntName());
        holder.setText(R.id.tv_job, String.format("%s ｜ %s",item.getJobName(),item.getSalary()));
        ImageView iv_ent_logo = holder.getView(R.id.iv_ent_logo);
        AppImageHelper.setEntFaceImageViewSrc(mContext,iv_ent_logo,item.getEntLogo());
        holder.setText(R.id.tv_interview_time, item.getIvDate() + " " + item.getIvDateMore());
        RoundTextView tv_interview_state = holder.getView(R.id.tv_interview_state);
        tv_interview_state.setText(item.getInterviewStatus());
        // One specific status text gets the filled badge colours, and every other status gets the
        // plain ones.
        if ("已约面".equals(item.getInterviewStatus())) {
            tv_interview_state.getDelegate().setBackgroundColor(Color.parseColor("#5C6BEF"));
            tv_interview_state.setTextColor(Color.parseColor("#ffffff"));
        }else{
            tv_interview_state.getDelegate().setBackgroundColor(Color.parseColor("#F3F4F9"));
            tv_interview_state.setTextColor(Color.parseColor("#333333"));
        }
        // The raw status text is set first and then replaced for this one status. Each bind starts
        // from the item's text again, so the replacement is not carried between rows.
        if("求职者拒绝".equals(item.getInterviewStatus())){
            tv_interview_state.setText("已拒绝");
        }
    }

    /**
     * Only stored and returned here; convert does not read it.
     */
    public boolean isCheckMode = false;

    public boolean getCheckMode() {
        return isCheckMode;
    }

    public boolean getAllCheckState() {
        boolean state = true;
        // An empty list reports false, so "all checked" is never true when there are no rows.
        if (getData().isEmpty()) return false;
        for (InterViewNotice item : getData()) {
            if (!item.getCheck()) {
                state = false;
                break;
            }
        }
        return state;
    }

    public int getCheckCount() {
        int count = 0;
        for (InterViewNotice item : getData()) {
            if (item.getCheck()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Joins the ids of checked items with commas in list order. For example, checked ids 3, 7 and
     * 9 give "3,7,9", and no checked items give an empty string.
     */
    public String getCheckIds() {
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList<InterViewNotice> checkList = new ArrayList<>();
        for (InterViewNotice item : getData()) {
            if (item.getCheck()) {
                checkList.add(item);
            }
        }
        if (!checkList.isEmpty()) {
            for (int i = 0; i < checkList.size(); i++) {
                if (i == 0) {
                    stringBuilder.append(checkList.get(i).getId());
                } else {
                    stringBuilder.append(",");
                    stringBuilder.append(checkList.get(i).getId());
                }
            }
        }
        return stringBuilder.toString();
    }

    public void deleteCheckIds() {
        // Removes items through the iterator straight from the adapter's own data list, which
        // avoids a concurrent-modification error, then redraws every row.
        Iterator<InterViewNotice> it = getData().iterator();
        while (it.hasNext()) {
            InterViewNotice item = it.next();
            if (item.getCheck()) {
                it.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets every item's flag to the given value but does not notify the adapter, so callers must
     * refresh the view themselves.
     */
    public void changeCheckState(Boolean checkMode) {
        for (InterViewNotice item : getData()) {
            item.setCheck(checkMode);
        }
    }

    public void setCheckMode(boolean mCheckMode) {
        this.isCheckMode = mCheckMode;
    }
}
