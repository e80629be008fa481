/*
 * Lists training entries in the resume editing screen, with the training name, its prepared date
 * text and its content each bound to their own view. The bean's strings are shown unchanged.
 */
package bczp.activity.ui.personal.resume.adapter;

import androidx.annotation.Nullable;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.Resume;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeInfoTrainExprAdapter extends BaseQuickAdapter<Resume.TrainItem, BaseViewHolder> {
    public ResumeInfoTrainExprAdapter(@Nullable List<Resume.TrainItem> data) {
        super(R.layout.resume_info_train_expr_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Resume.TrainItem item) {

        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_date, item.getShowDate());
        helper.setText(R.id.tv_content, item.getContent());

    }
}
