/*
 * Lists example entries from an education template response, one row per ExampleDTO, showing its
 * title above its content. It uses the same row layout as the work-experience help list and sets
 * only those two text views.
 */
package bczp.activity.ui.personal.resume.adapter;

import androidx.annotation.Nullable;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.ResumeInfoEduTempleteTag;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeEduExprHelp1Adapter extends BaseQuickAdapter<ResumeInfoEduTempleteTag.ExampleDTO, BaseViewHolder> {
    public ResumeEduExprHelp1Adapter(@Nullable List<ResumeInfoEduTempleteTag.ExampleDTO> data) {
        super(R.layout.resume_work_expr_help1_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeInfoEduTempleteTag.ExampleDTO item) {
        helper.setText(R.id.tv_title1, item.title);
        helper.setText(R.id.tv_content, item.content);
    }
}
