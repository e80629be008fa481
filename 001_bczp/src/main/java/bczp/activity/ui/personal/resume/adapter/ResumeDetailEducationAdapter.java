/*
 * Binds ResumeDetailBean education entries. Each row shows the school, the graduation date, a
 * dot-joined degree line, and an in-school experience block that appears only when it has text.
 */
package bczp.activity.ui.personal.resume.adapter;

import bczp.activity.R;
import bczp.activity.data.bean.ResumeDetailBean;

import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 教育经历
 */
public class ResumeDetailEducationAdapter extends BaseQuickAdapter<ResumeDetailBean.EduClass, BaseViewHolder> {

    public ResumeDetailEducationAdapter(List<ResumeDetailBean.EduClass> data) {
        super(R.layout.resume_detail_education_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ResumeDetailBean.EduClass item) {

        helper.setText(R.id.tv_resume_edu_college, item.School);
        helper.setText(R.id.tv_resume_edu_date, item.GraduationDate);


        String edu = item.educational;
        String major = item.specialty;
        // The text starts empty and each part is added only when non-empty, including the degree.
        // With the degree empty, structure B and major C, the text is "·B·C", leading dot
        // included.
        String text = "";
        if (!AppTextHelper.isEmpty(edu)) {
            text = text + edu;
        }
        if (!AppTextHelper.isEmpty(item.AcademicStructure)) {
            text = text + "·" + item.AcademicStructure;
        }
        if (!AppTextHelper.isEmpty(major)) {
            text = text + "·" + major;
        }

        helper.setText(R.id.tv_resume_edu_major, text);

        // 在校经历
        if (!AppTextHelper.isEmpty(item.SchoolExpr)) {
            // setVisible switches between VISIBLE and INVISIBLE, so a row with no experience still
            // keeps the block's space.
            helper.setVisible(R.id.tv_resume_edu_content, true);
            helper.setText(R.id.tv_resume_edu_content, item.SchoolExpr);
        } else {
            helper.setVisible(R.id.tv_resume_edu_content, false);
        }


    }
}
