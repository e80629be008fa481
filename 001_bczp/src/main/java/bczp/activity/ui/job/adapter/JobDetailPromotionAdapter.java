/*
 * Renders other recommended jobs on the job detail screen: each row shows name, salary, place,
 * education limit and experience, plus medal tags built by generateTagView and added to a
 * FlowLayout. convert clears and rebuilds the tags on every bind, and hides the layout when there
 * are no medals.
 */
package bczp.activity.ui.job.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.data.bean.JobDetailBean;

import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class JobDetailPromotionAdapter extends BaseQuickAdapter<JobDetailBean.OtherJob, BaseViewHolder> {
    public JobDetailPromotionAdapter(List<JobDetailBean.OtherJob> data) {
        super(R.layout.job_detail_promotion_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobDetailBean.OtherJob item) {
        helper.setText(R.id.tv_job_name, item.JobName);
        helper.setText(R.id.tv_salary, item.ShowMoney);
        helper.setText(R.id.tv_job_location, item.WorkPlace);
        helper.setText(R.id.tv_job_learn_limited, item.JobLearnLimitedStr);
        // Formats the experience text followed by the suffix 经验.
        helper.setText(R.id.tv_exper_years, String.format("%s经验", item.ResExprYears));
        FlowLayout flowLayout = helper.getView(R.id.flow_layout);
        // Rows are recycled, so tags left from the previously bound item must be removed before
        // new ones are added.
        flowLayout.removeAllViews();
        if (!AppTextHelper.isEmpty(item.Medals)) {
            flowLayout.setVisibility(View.VISIBLE);
            String[] medals = item.Medals.split(",");
            // At most four medals are shown, followed by a "..." tag when more exist: "a,b,c,d,e"
            // yields a, b, c, d, ...; "a,b" yields a, b.
            if (medals.length > 4){
                for (int i = 0; i < 4; i++) {
                    flowLayout.addView(generateTagView(medals[i], flowLayout));
                }
                flowLayout.addView(generateTagView("...", flowLayout));
            }else {
                for (String medal : medals) {
                    flowLayout.addView(generateTagView(medal, flowLayout));
                }
            }
           } else {
            flowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one tag with the flow layout's layout params but without attaching it, leaving the
     * caller to add it.
     */
    protected View generateTagView(String text, FlowLayout flFlow) {
        View mFlowContainer = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, flFlow, false);
        TextView tagView = (TextView) mFlowContainer.findViewById(R.id.tv_app_job_item_flow_item);
        tagView.setText(text);
        return mFlowContainer;
    }
}
