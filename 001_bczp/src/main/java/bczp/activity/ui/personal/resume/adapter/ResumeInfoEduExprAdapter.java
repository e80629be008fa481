/*
 * Summarises each education entry of a resume in a compact row: the school name, a combined
 * degree/major line and the graduation year.
 */
package bczp.activity.ui.personal.resume.adapter;

import androidx.annotation.Nullable;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.Resume;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeInfoEduExprAdapter extends BaseQuickAdapter<Resume.EducationListBean, BaseViewHolder> {
    public ResumeInfoEduExprAdapter(@Nullable List<Resume.EducationListBean> data) {
        super(R.layout.resume_info_edu_expr_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Resume.EducationListBean item) {
        helper.setText(R.id.tv_eduexpr_school, item.getSchool());
        // Degree and major are joined with a slash, so "Bachelor" and "Physics" show as
        // "Bachelor/Physics".
        helper.setText(R.id.tv_eduexpr_professional_education, String.format("%s/%s", item.getEducational(), item.getSpecialty()));
        // The graduation string is placed between a "毕业年份：" (graduation year) label and a trailing
        // "毕业", such as "毕业年份： 2016 毕业".
        helper.setText(R.id.tv_eduexpr_time, String.format("毕业年份： %s 毕业", item.getGraduationDateStr()));
    }
}
