/*
 * Shows each advantage string as a single text label in the gradient item layout, one row per list
 * entry, with nothing else bound.
 */
package bczp.activity.ui.personal.resume.adapter;

import bczp.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的优势
 */
public class ResumeDetailMyAdvantageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ResumeDetailMyAdvantageAdapter(List<String> data) {
        super(R.layout.resume_detail_advantage_gradient_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_skill_example_flow_item, item);
    }
}
