/*
 * Shows Resume entries as rows with title, bracketed status and job kind, and marks the selected
 * one with an icon; setSelectedResume stores the choice and redraws all rows.
 */
package bczp.activity.ui.personal.jobutils.adapter;

import android.graphics.Color;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.Resume;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ResumeListAdapter extends BaseQuickAdapter<Resume, BaseViewHolder> {

    private Resume mSelectedResume;

        public ResumeListAdapter() {
            super(R.layout.resume_auto_resume_item_layout);
        }

    public void setSelectedResume(Resume selectedResume) {
        this.mSelectedResume = selectedResume;
        notifyDataSetChanged();
    }

    public Resume getSelectedResume() {
        return mSelectedResume;
    }

    @Override
        protected void convert(BaseViewHolder helper, Resume item) {
            helper.setText(R.id.tv_resume_name, item.getTitle());
            helper.setText(R.id.tv_resume_status, String.format("(%s)", item.getShowMgtSnStr()));
            // The status text is grey only when it equals the literal 审核通过; any other status,
            // including null, is shown in orange.
            helper.setTextColor(R.id.tv_resume_status, Color.parseColor("审核通过".equals(item.getShowMgtSnStr()) ? "#AAAAAA" : "#FF9900"));
            helper.setText(R.id.tv_resume_type, item.getJobKind());
            // The icon is reset to hidden first because rows are recycled. Rows are then matched
            // by getResSn, so a different object with the same getResSn value still shows as
            // selected.
            helper.setVisible(R.id.iv_resume_selected, false);
            if (mSelectedResume != null && item.getResSn().equals(mSelectedResume.getResSn())) {
                helper.setVisible(R.id.iv_resume_selected, true);
            }
        }
}
