/*
 * Renders position filter chips for interview reviews. A chip is highlighted when its position
 * string equals that of the item stored through setEvaluateInterviewJob. convert reads that field
 * only when a row is bound, so a new selection shows only once rows are rebound.
 */
package bczp.activity.ui.entdetail.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.ui.entdetail.bean.EvaluateInterviewJob;

import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EntDetailEvaluateInterviewJobAdapter extends BaseQuickAdapter<EvaluateInterviewJob, BaseViewHolder> {
       /**
        * The selected item, or null when nothing is selected; with null every chip is drawn in the
        * grey colour.
        */
       EvaluateInterviewJob mEvaluateInterviewJob;

    public void setEvaluateInterviewJob(EvaluateInterviewJob evaluateInterviewJob) {
        mEvaluateInterviewJob = evaluateInterviewJob;
    }

    public EntDetailEvaluateInterviewJobAdapter(List<EvaluateInterviewJob> data) {
        super(R.layout.entdetail_evaluate_interview_job_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateInterviewJob item) {
        TextView tvTag = helper.getView(R.id.tv_evaluate_tag);

        // An item with an empty position is shown as the all-positions chip.
        if (AppTextHelper.isEmpty(item.getPosition())) {
            tvTag.setText(String.format("%s", "全部职位"));
        } else {
            tvTag.setText(String.format("%s", item.getPosition()));
        }

        // Items are matched by position text, not by object identity.
        if (mEvaluateInterviewJob != null && mEvaluateInterviewJob.getPosition().equals(item.getPosition())) {
            tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
        } else {
            tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        }

    }
}
