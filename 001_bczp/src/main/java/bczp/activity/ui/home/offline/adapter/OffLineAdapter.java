/*
 * Binds each OffLine record to one row of the offline_item layout in a BaseQuickAdapter list. For
 * each visible row, convert fills the texts, styles the apply button from isApply, builds at most
 * five tag chips through generateTagView, and loads the company logo with Glide. The adapter only
 * reads the records, so after a caller changes a record's apply flag the row must be rebound
 * before the button changes.
 */
package bczp.activity.ui.home.offline.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.home.offline.bean.OffLine;
import bczp.activity.utils.TextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class OffLineAdapter extends BaseQuickAdapter<OffLine, BaseViewHolder> {

    public OffLineAdapter(List<OffLine> mOLineList) {
        super(R.layout.offline_item, mOLineList);

    }

    /**
     * Rows are recycled, so every view touched here is set on both branches of each condition;
     * otherwise values from the row's previous item would stay on screen.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final OffLine item) {
        // The text, stroke colour and text colour change together: the applied state uses the grey
        // pair and the unapplied state uses the primary colour.
        RoundTextView tv_apply_job_state = helper.getView(R.id.tv_apply_job_state);
        if (item.isApply()) {
            tv_apply_job_state.setText("已投递简历");
            tv_apply_job_state.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_dddddd));
            tv_apply_job_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_aaaaaa));
        } else {
            tv_apply_job_state.setText("投递简历");
            tv_apply_job_state.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            tv_apply_job_state.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
        }
        // Taps on the apply button and on the whole item go to the adapter's item-child click
        // callback, so the screen that owns the adapter decides what each tap does.
        helper.addOnClickListener(R.id.tv_apply_job_state);
        helper.addOnClickListener(R.id.ll_item);
        helper.setText(R.id.tv_job_name, item.getJobName());
        helper.setText(R.id.tv_company_name, item.getEntName());
        // Only these two exact values are shortened, for example "7000-10000" shows as "7K-10K";
        // any other value, such as "5000-7000", is shown unchanged.
        if("10000-15000".equals(item.getJobMoney())){
            helper.setText(R.id.tv_salary,"10K-15K");
        } else  if("7000-10000".equals(item.getJobMoney())){
            helper.setText(R.id.tv_salary,"7K-10K");
        } else {
            helper.setText(R.id.tv_salary, item.getJobMoney());
        }
        helper.setText(R.id.tv_job_location, item.getJobWorkplace());
        FlowLayout flowLayout = helper.getView(R.id.flow_layout);
        // The tags left by the previous item are removed first; without this, tags from earlier
        // items would pile up in the recycled row.
        flowLayout.removeAllViews();
        if (!TextHelper.isEmpty(item.getMedals())) {
            flowLayout.setVisibility(View.VISIBLE);
            // The medals are comma-separated. With more than four, the first four are shown and
            // then a "..." tag, so six medals give five tags; exactly four give four tags and no
            // ellipsis.
            String[] split = item.getMedals().split(",");
            if (split.length > 4) {
                for (int i = 0; i < 4; i++) {
                    flowLayout.addView(generateTagView(split[i], flowLayout));
                }
                flowLayout.addView(generateTagView("...", flowLayout));
            } else {
                for (String s : split) {
                    flowLayout.addView(generateTagView(s, flowLayout));
                }
            }
        } else {
            flowLayout.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_job_learn_limited, item.getJobLearnLimitedStr());
        helper.setText(R.id.tv_exper_years, String.format("%s经验", item.getResExprYears()));
        ImageView imageView = helper.getView(R.id.iv_company_logo);
        GlideApp.with(mContext).load(item.getEntLogo()).placeholder(R.drawable.ic_app_default_ent_logo).into(imageView);
        helper.setText(R.id.tv_company_property, item.getEntProperty());
        // Only a count of exactly "0" hides the count and its separator; any other value, null
        // included, shows both. The text is still set afterwards in every case.
        if ("0".equals(item.getEntEmpNum())) {
            helper.setVisible(R.id.tv_company_ent_num, false);
            helper.setVisible(R.id.tv_company_ent_num_line, false);
        } else {
            helper.setVisible(R.id.tv_company_ent_num, true);
            helper.setVisible(R.id.tv_company_ent_num_line, true);
        }
        helper.setText(R.id.tv_company_ent_num, item.getEntEmpNum());
    }

    /**
     * Passing the parent with attachToRoot false gives the chip the FlowLayout's layout params but
     * leaves the adding to the caller, which keeps control of the order of the tags.
     */
    protected View generateTagView(String title, FlowLayout flowLayout) {
        View mTagView = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, flowLayout, false);
        TextView mTvTitle = mTagView.findViewById(R.id.tv_app_job_item_flow_item);
        mTvTitle.setText(title);
        return mTagView;
    }
}
