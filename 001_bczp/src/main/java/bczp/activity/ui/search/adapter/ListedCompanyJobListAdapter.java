/*
 * Binds rows for jobs at listed companies: job and company names, a salary label, location, up to
 * four medal tags, company type, staff count, education and experience text, and the company logo.
 */
package bczp.activity.ui.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.search.bean.ListedCompanyJob;
import bczp.activity.utils.TextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class ListedCompanyJobListAdapter extends BaseQuickAdapter<ListedCompanyJob, BaseViewHolder> {

    public ListedCompanyJobListAdapter(List<ListedCompanyJob> data) {
        super(R.layout.listed_company_job_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListedCompanyJob item) {
        helper.setText(R.id.tv_job_name, item.getJobName());
        helper.setText(R.id.tv_company_name, item.getEntName());
        // Two exact salary ranges are shortened to K form, for example "10000-15000" shows as
        // "10K-15K"; any other value is shown unchanged.
        if (item.getJobMoney().equals("10000-15000")) {
            helper.setText(R.id.tv_salary, "10K-15K");
        } else if (item.getJobMoney().equals("7000-10000")) {
            helper.setText(R.id.tv_salary, "7K-10K");
        } else {
            helper.setText(R.id.tv_salary, item.getJobMoney());
        }
        helper.setText(R.id.tv_job_location, item.getJobWorkplace());

        FlowLayout flow_layout = helper.getView(R.id.flow_layout);
        // Recycled rows keep their old tags, so the flow is cleared first.
        flow_layout.removeAllViews();
        if (!TextHelper.isEmpty(item.getMedals())) {
            flow_layout.setVisibility(View.VISIBLE);
            String[] arrayExtra = item.getMedals().split(",");
            // Shows at most four medal tags and adds an ellipsis tag after them; for example
            // "a,b,c,d,e" gives a, b, c, d and "...", five views in all.
            if (arrayExtra.length > 4) {
                for (int i = 0; i < 4; i++) {
                    flow_layout.addView(generateTagView(arrayExtra[i], flow_layout));
                }
                flow_layout.addView(generateTagView("...", flow_layout));
            } else {
                for (String tag : arrayExtra) {
                    flow_layout.addView(generateTagView(tag, flow_layout));
                }
            }
        } else {
            flow_layout.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_company_property,item.getEntProperty());

        // A staff count of "0" hides both the count and its separator line, but the text is still
        // set so the view has current content when it is shown again.
        if("0".equals(item.getEntEmpNum())){
            helper.setVisible(R.id.tv_company_ent_num,false);
            helper.setVisible(R.id.tv_company_ent_num_line,false);
        }else{
            helper.setVisible(R.id.tv_company_ent_num,true);
            helper.setVisible(R.id.tv_company_ent_num_line,true);
        }
        helper.setText(R.id.tv_company_ent_num,item.getEntEmpNum());
        helper.setText(R.id.tv_job_learn_limited,item.getJobLearnLimitedStr());
        // The experience value is shown with the "经验" suffix added.
        helper.setText(R.id.tv_exper_years, String.format("%s经验",item.getResExprYears()));
        ImageView iv_company_logo = helper.getView(R.id.iv_company_logo);
        GlideApp.with(mContext).load(item.getEntLogo()).placeholder(R.drawable.ic_app_default_ent_logo).into(iv_company_logo);
    }
    /**
     * Inflates one medal tag with the flow as parent for its layout parameters, without attaching
     * it; the caller adds it.
     */
    protected View generateTagView(String tag, FlowLayout flowLayout) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, flowLayout, false);
        TextView tv = view.findViewById(R.id.tv_app_job_item_flow_item);
        tv.setText(tag);
        return view;
    }

}
