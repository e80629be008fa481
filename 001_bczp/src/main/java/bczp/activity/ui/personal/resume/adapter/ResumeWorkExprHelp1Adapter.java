/*
 * Shows work experience description templates, each row with the job type name as its title and
 * the template text below it.
 */
package bczp.activity.ui.personal.resume.adapter;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.ResumeInfoWorkTempleteTag;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeWorkExprHelp1Adapter extends BaseQuickAdapter<ResumeInfoWorkTempleteTag, BaseViewHolder> {

    public ResumeWorkExprHelp1Adapter(List<ResumeInfoWorkTempleteTag> data) {
        super(R.layout.resume_work_expr_help1_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeInfoWorkTempleteTag item) {
        helper.setText(R.id.tv_title1, item.getJobTypeName());
        helper.setText(R.id.tv_content, item.getJobDescriptionTemplate());
    }
}
