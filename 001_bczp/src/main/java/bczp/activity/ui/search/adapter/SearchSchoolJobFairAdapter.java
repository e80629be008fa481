/*
 * Fills a school job-fair row with date and time, school and place, and a title that is flagged
 * when the fair has expired.
 */
package bczp.activity.ui.search.adapter;

import bczp.activity.R;
import bczp.activity.ui.search.bean.SchoolJobFair;

import cn.cytaria.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchSchoolJobFairAdapter extends BaseQuickAdapter<SchoolJobFair, BaseViewHolder> {
    public SearchSchoolJobFairAdapter(List<SchoolJobFair> data) {
        super(R.layout.search_school_jobfair_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolJobFair item) {
        helper.setText(R.id.tv_school_jobfair_time, String.format("%s %s", item.getHoldDateText(), item.getHoldTime()));
        helper.setText(R.id.tv_school_jobfair_place, String.format("%s · %s", item.getSchoolName(), item.getHoldPlace()));
        if (item.isUnexpired()) {
            helper.setText(R.id.tv_school_jobfair_title, SpanableHelper.replaceBlank(item.getTitle()));
        } else {
            // Whitespace is stripped from the title, then " 占位" is appended, and that token is
            // replaced by the overdue drawable as an image span after the title.
            helper.setText(R.id.tv_school_jobfair_title, SpanableHelper.setImageSpan(mContext.getResources().getDrawable(R.drawable.ic_app_overdue_tag), String.format("%s 占位", SpanableHelper.replaceBlank(item.getTitle())), "占位"));
        }
    }
}
