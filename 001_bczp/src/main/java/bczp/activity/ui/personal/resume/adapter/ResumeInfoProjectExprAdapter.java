/*
 * Summarises each project entry of a resume with the project name, the role held and a
 * begin-to-end date line.
 */
package bczp.activity.ui.personal.resume.adapter;

import androidx.annotation.Nullable;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.Resume;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeInfoProjectExprAdapter extends BaseQuickAdapter<Resume.ProjectListBean, BaseViewHolder> {
    public ResumeInfoProjectExprAdapter(@Nullable List<Resume.ProjectListBean> data) {
        super(R.layout.resume_info_project_expr_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Resume.ProjectListBean item) {

        helper.setText(R.id.tv_project_expr_name, item.getProjectName());
        // Both dates are shown as they come from the bean, joined by " - ", so "2019-01" and
        // "2020-06" give "2019-01 - 2020-06". No open-ended case is handled here.
        helper.setText(R.id.tv_project_expr_time, String.format("%s - %s", item.getBeginDate(), item.getEndDate()));
        helper.setText(R.id.tv_project_expr_identity, item.getPosition());
    }
}
