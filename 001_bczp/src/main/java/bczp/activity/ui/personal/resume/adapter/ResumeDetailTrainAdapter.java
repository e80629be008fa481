/*
 * Binds training entries into the education row layout, so each training shows its name in the
 * college slot, its prepared date text in the date slot and its content in the major slot.
 */
package bczp.activity.ui.personal.resume.adapter;

import androidx.annotation.Nullable;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.Resume;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ResumeDetailTrainAdapter extends BaseQuickAdapter<Resume.TrainItem, BaseViewHolder> {
    public ResumeDetailTrainAdapter(@Nullable List<Resume.TrainItem> data) {
        super(R.layout.resume_detail_education_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Resume.TrainItem item) {
        // The bean's display strings are used as they are, with no formatting or keyword handling
        // here.
        helper.setText(R.id.tv_resume_edu_college, item.getName());
        helper.setText(R.id.tv_resume_edu_date, item.getShowDate());
        helper.setText(R.id.tv_resume_edu_major, item.getContent());
    }
}
