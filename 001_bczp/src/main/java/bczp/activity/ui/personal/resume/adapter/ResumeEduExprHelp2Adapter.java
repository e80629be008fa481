/*
 * Lists text templates from an education template response, one row per TextTemplateDTO. Each row
 * shows the template's title, its tip line and the template content in a work-experience help row
 * layout, binding the three public fields directly.
 */
package bczp.activity.ui.personal.resume.adapter;

import androidx.annotation.Nullable;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.ResumeInfoEduTempleteTag;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeEduExprHelp2Adapter extends BaseQuickAdapter<ResumeInfoEduTempleteTag.TextTemplateDTO, BaseViewHolder> {

    public ResumeEduExprHelp2Adapter(@Nullable List<ResumeInfoEduTempleteTag.TextTemplateDTO> data) {
        super(R.layout.resume_work_expr_help2_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeInfoEduTempleteTag.TextTemplateDTO item) {
        helper.setText(R.id.tv_title1, item.title);
        helper.setText(R.id.tv_title2, item.tip);
        helper.setText(R.id.tv_content, item.content);
    }
}
