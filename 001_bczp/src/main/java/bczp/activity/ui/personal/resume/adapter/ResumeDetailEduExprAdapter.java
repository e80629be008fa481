/*
 * Binds a Resume's education entries into rows. Each row shows the school in bold, the graduation
 * date, and a subtitle that joins the degree, academic structure and major with "·".
 */
package bczp.activity.ui.personal.resume.adapter;

import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.Resume;

import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ResumeDetailEduExprAdapter extends BaseQuickAdapter<Resume.EducationListBean, BaseViewHolder> {

    public ResumeDetailEduExprAdapter() {
        super(R.layout.resume_detail_edu_expr_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Resume.EducationListBean item) {
        ((TextView) helper.getView(R.id.tv_title)).getPaint().setFakeBoldText(true);
        helper.setText(R.id.tv_title, item.getSchool());
        helper.setText(R.id.tv_right, item.getGraduationDateStr());
        String edu = item.getEducational();
        String major = item.getSpecialty();
        String academicStructure = item.getAcademicStructure();
        // The subtitle always starts with the degree. Each non-empty further part is then added
        // after a dot: degree A, structure B and major C give "A·B·C", and with B empty it becomes
        // "A·C".
        String text = edu;
        if (!AppTextHelper.isEmpty(academicStructure)) {
            text = text + "·" + academicStructure;
        }
        if (!AppTextHelper.isEmpty(major)) {
            text = text + "·" + major;
        }

        helper.setText(R.id.tv_sub_title, text);
    }
}
