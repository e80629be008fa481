/*
 * Shows nearby school names as plain text in the province item layout, without any keyword
 * highlighting.
 */
package bczp.activity.ui.personal.resume.adapter;

import bczp.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 选择学校
 */
public class ResumeSelectSchoolNearByAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ResumeSelectSchoolNearByAdapter(List<String> data) {
        super(R.layout.school_select_provice_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.provice, item);
    }

}
