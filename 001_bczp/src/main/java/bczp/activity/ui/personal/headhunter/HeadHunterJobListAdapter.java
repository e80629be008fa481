/*
 * Renders one EntJobItem per row of a job list: name, salary, place, education and experience
 * text, plus medal tags in a FlowLayout, at most three and then an ellipsis tag when there are
 * more. The apply button is registered as a child click for HeadHunterJobListDialog to handle.
 */
package bczp.activity.ui.personal.headhunter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.data.bean.EntJobItem;
import bczp.activity.utils.GetKeyValueUtil;

import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nex3z.flowlayout.FlowLayout;

public class HeadHunterJobListAdapter extends BaseQuickAdapter<EntJobItem, BaseViewHolder> {

    /**
     * One GetKeyValueUtil per adapter; getFuli_fix().getKey turns each medal entry into the tag
     * text.
     */
    GetKeyValueUtil valueUtil = new GetKeyValueUtil();
    public HeadHunterJobListAdapter() {
        super(R.layout.head_hunter_job_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntJobItem item) {
        helper.setText(R.id.tv_job_name, item.JobName);
        helper.setText(R.id.tv_salary, item.ShowMoney);
        helper.setText(R.id.tv_job_location, item.Workplace);
        helper.setText(R.id.tv_job_learn_limited, item.Learn);
        // Experience is shown as ExprYears with a fixed suffix appended by the format string.
        helper.setText(R.id.tv_exper_years, String.format("%s经验", item.ExprYears));

        FlowLayout flowLayout = helper.getView(R.id.flow_layout);
        // Rows are recycled, so old tags are removed first; otherwise tags from earlier bindings
        // would pile up.
        flowLayout.removeAllViews();
        if (!AppTextHelper.isEmpty(item.Medals)) {
            flowLayout.setVisibility(View.VISIBLE);
            String[] medals_fliu = item.Medals.split(",");
            // Caps the tags at three: Medals "a,b,c,d,e" splits into five entries, so only a, b
            // and c become tags and a "..." tag follows; "a,b" gives exactly two tags.
            if (medals_fliu.length > 3) {
                for (int i = 0; i < 3; i++) {
                    flowLayout.addView(generateTagView(valueUtil.getFuli_fix().getKey(medals_fliu[i]), flowLayout));
                }
                flowLayout.addView(generateTagView("...", flowLayout));
            } else {
                for (String medals : medals_fliu) {
                    flowLayout.addView(generateTagView(valueUtil.getFuli_fix().getKey(medals), flowLayout));
                }
            }

        } else {
            flowLayout.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.tv_apply_job);
    }

    protected View generateTagView(final String tag, FlowLayout averageFlowLayout) {
        // Inflated with attachToRoot false so the caller adds the view to the FlowLayout itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, averageFlowLayout, false);
        TextView textView = view.findViewById(R.id.tv_app_job_item_flow_item);
        textView.setText(tag);
        return view;
    }
}
