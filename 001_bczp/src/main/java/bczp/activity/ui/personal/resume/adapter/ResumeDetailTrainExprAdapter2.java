/*
 * Binds training entries into the training-experience row layout, putting the name in the title,
 * the prepared date on the right and the content as the subtitle. The mapping is the same as
 * ResumeDetailTrainExprAdapter, and only the layout resource differs.
 */
package bczp.activity.ui.personal.resume.adapter;

import androidx.annotation.Nullable;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.Resume;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeDetailTrainExprAdapter2 extends BaseQuickAdapter<Resume.TrainItem, BaseViewHolder> {
    public ResumeDetailTrainExprAdapter2(@Nullable List<Resume.TrainItem> data) {
        super(R.layout.resume_detail_train_expr_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Resume.TrainItem item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_right, item.getShowDate());
        helper.setText(R.id.tv_sub_title, item.getContent());

    }
}
