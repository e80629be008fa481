/*
 * Binds a list of ResumeWorkExprhelp2 items to rows of the resume_work_expr_help2_item layout
 * through BaseQuickAdapter, which inflates the layout and calls convert once for each row it
 * shows.
 */
package bczp.activity.ui.personal.resume.adapter;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.ResumeWorkExprhelp2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeWorkExprHelp2Adapter extends BaseQuickAdapter<ResumeWorkExprhelp2, BaseViewHolder> {
    public ResumeWorkExprHelp2Adapter(List<ResumeWorkExprhelp2> data) {
        super(R.layout.resume_work_expr_help2_item, data);
    }

    /**
     * Fills the row's three text views from the item's title, tip and content fields.
     */
    @Override
    protected void convert(BaseViewHolder helper, ResumeWorkExprhelp2 item) {
        helper.setText(R.id.tv_title1,item.title);
        helper.setText(R.id.tv_title2,item.tip);
        helper.setText(R.id.tv_content,item.content);
    }
}
