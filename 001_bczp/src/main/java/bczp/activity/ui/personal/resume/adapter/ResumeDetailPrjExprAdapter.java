/*
 * Binds a Resume's project entries. Each row shows the project name in bold, the position, the
 * intro, and a date range on the right.
 */
package bczp.activity.ui.personal.resume.adapter;

import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.Resume;

import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ResumeDetailPrjExprAdapter extends BaseQuickAdapter<Resume.ProjectListBean, BaseViewHolder> {

    public ResumeDetailPrjExprAdapter() {
        super(R.layout.resume_detail_project_expr_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Resume.ProjectListBean item) {
        ((TextView) helper.getView(R.id.tv_title)).getPaint().setFakeBoldText(true);
        helper.setText(R.id.tv_title, item.getProjectName());
        helper.setText(R.id.tv_sub_title, item.getPosition());
        helper.setText(R.id.tv_resume_detail_project_content, item.getProjectIntro());
        StringBuilder date = new StringBuilder();
        date.append(item.getBeginDate());
        // An empty end date marks the project as ongoing. Begin B with end E shows "B - E", and
        // begin B with no end shows "B - 至今".
        String timeEnd = AppTextHelper.isEmpty(item.getEndDate()) ? " - 至今" : " - " + item.getEndDate();
        date.append(timeEnd);
        helper.setText(R.id.tv_right, date.toString());
    }
}
