/*
 * Summarises each work-experience entry of a resume with the company, the job and the
 * hire-to-departure date range.
 */
package bczp.activity.ui.personal.resume.adapter;

import androidx.annotation.Nullable;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.Resume;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeInfoWorkExperListAdapter extends BaseQuickAdapter<Resume.ExperienceListBean, BaseViewHolder> {
    public ResumeInfoWorkExperListAdapter(@Nullable List<Resume.ExperienceListBean> data) {
        super(R.layout.resume_info_work_expr_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Resume.ExperienceListBean item) {

        // Formatting with "%s" writes any value as text, so a null company or job appears as the
        // word "null".
        helper.setText(R.id.tv_work_expr_company, String.format("%s", item.getCompany()));
        helper.setText(R.id.tv_work_expr_job, String.format("%s", item.getJob()));
        // Both date strings are joined by " - " with no reformatting, such as "2018-06-01 -
        // 2021-03-31".
        helper.setText(R.id.tv_work_expr_time, String.format("%s - %s", item.getResHireDateStr(), item.getResDepartureDateStr()));

    }
}
