/*
 * Binds job-category DataInfo items as rounded text chips and highlights those whose id matches an
 * entry in the selection list. The selection is held by reference through the setter and getter.
 * Callers that edit the list or swap it must re-bind the rows before the colors change.
 */
package bczp.activity.ui.home.home.adapter;

import androidx.core.content.ContextCompat;

import bczp.activity.R;

import cn.cytaria.framework.base.DataInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeSimplifyKeyWordItemAdapter extends BaseQuickAdapter<DataInfo, BaseViewHolder> {

    private ArrayList<DataInfo> mSelectJobCategory = new ArrayList<>();

    public HomeSimplifyKeyWordItemAdapter(List<DataInfo> data) {
        super(R.layout.resume_searcher_simplify_intent_job_item, data);
    }


    public void setSelectJobCategorys(ArrayList<DataInfo> jobCategory) {
        mSelectJobCategory = jobCategory;
    }

    public ArrayList<DataInfo> getSelectJobCategory() {
        return mSelectJobCategory;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataInfo item) {

        RoundTextView tvIntentJob = helper.getView(R.id.tv_intent_job);
        // Default colors are set before the match loop so that a recycled holder loses an earlier
        // highlight.
        tvIntentJob.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        tvIntentJob.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));

        if (!mSelectJobCategory.isEmpty()) {
            for (DataInfo dataInfo : mSelectJobCategory) {
                // Matching is by id with equals, not by object identity, so a different DataInfo
                // instance with the same id still highlights.
                if (dataInfo.getId().equals(item.getId())) {
                    tvIntentJob.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                    tvIntentJob.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                }
            }
        }

        helper.setText(R.id.tv_intent_job, item.getName());
    }
}
