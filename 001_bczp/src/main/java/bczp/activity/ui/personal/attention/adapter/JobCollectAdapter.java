/*
 * Binds saved-job rows: job, company, location, education and experience text, a contact line, a
 * medal tag flow and the contact avatar, then switches between a stopped look and an active look.
 * Five child views report taps through the adapter's child-click mechanism, so the owning screen
 * decides what opening the item, changing its group, cancelling the save, sending a résumé or
 * opening the company does.
 */
package bczp.activity.ui.personal.attention.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.personal.attention.data.JobCollect;

import cn.cytaria.framework.utils.AppImageHelper;
import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class JobCollectAdapter extends BaseQuickAdapter<JobCollect, BaseViewHolder> {

    public JobCollectAdapter(List<JobCollect> data) {
        super(R.layout.app_job_collect_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, JobCollect item) {
        holder.setText(R.id.tv_job_name, item.getJobName());
        holder.setText(R.id.tv_company_name, item.getEntName());
        holder.setText(R.id.tv_job_location, item.getJobWorkPlace());
        holder.setText(R.id.tv_job_learn_limited, item.getJobLearnLimitedStr());
        holder.setText(R.id.tv_exper_years, String.format("%s经验", item.getResExprYears()));
        if (AppTextHelper.isEmpty(item.getEntContactIdentity())) {
            holder.setText(R.id.tv_ent_contact_people, String.format("%s", item.getEntContactName()));
        } else {
            holder.setText(R.id.tv_ent_contact_people, String.format("%s·%s", item.getEntContactName(), item.getEntContactIdentity()));
        }
        // The flow is cleared on every bind because holders are recycled, then hidden entirely
        // when the item has no medals.
        FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.flow_layout);
        flowLayout.removeAllViews();
        if (!AppTextHelper.isEmpty(item.getJobMedals())) {
            flowLayout.setVisibility(View.VISIBLE);
            String[] medals = item.getJobMedals().split(",");
            // Up to four medals are shown; five or more give the first four plus a "..." tag, so
            // "a,b,c,d,e" shows a, b, c, d and "...".
            if (medals.length > 4) {
                for (int i = 0; i < 4; i++) {
                    flowLayout.addView(generateTagView(medals[i], flowLayout));
                }
                flowLayout.addView(generateTagView("...", flowLayout));
            } else {
                for (String s : medals) {
                    flowLayout.addView(generateTagView(s, flowLayout));
                }
            }
        } else {
            flowLayout.setVisibility(View.GONE);
        }
        ImageView ivFace = (ImageView) holder.getView(R.id.iv_company_logo);
        AppImageHelper.setFaceImageViewSrc(mContext, ivFace, item.getEntContactAvatar());
        // A stopped job hides the change-group and send-resume buttons, shows the 停止招聘 label in
        // place of the salary and greys all text. The active branch restores the buttons and
        // colors, so recycled rows are not left grey.
        if (item.isStopUsing()) {
            holder.setGone(R.id.tv_change_job_collect_group, false);
            holder.setGone(R.id.tv_send_resume, false);
            holder.setText(R.id.tv_salary, "停止招聘");
            holder.setTextColor(R.id.tv_salary, Color.parseColor("#AAAAAA"));
            holder.setTextColor(R.id.tv_job_name, Color.parseColor("#AAAAAA"));
            holder.setTextColor(R.id.tv_job_location, Color.parseColor("#AAAAAA"));
            holder.setTextColor(R.id.tv_job_learn_limited, Color.parseColor("#AAAAAA"));
            holder.setTextColor(R.id.tv_exper_years, Color.parseColor("#AAAAAA"));
            holder.setTextColor(R.id.tv_ent_contact_people, Color.parseColor("#AAAAAA"));
            holder.setTextColor(R.id.tv_company_name, Color.parseColor("#AAAAAA"));
        } else {
            holder.setGone(R.id.tv_change_job_collect_group, true);
            holder.setGone(R.id.tv_send_resume, true);
            // Salary comes from getShowMoney; two ranges are shortened, so "7000-10000" shows
            // "7K-10K", and other values are displayed as given.
            if(item.getShowMoney().equals("10000-15000")) {
                holder.setText(R.id.tv_salary, "10K-15K");
            } else if(item.getShowMoney().equals("7000-10000")) {
                holder.setText(R.id.tv_salary, "7K-10K");
            } else {
                holder.setText(R.id.tv_salary, item.getShowMoney());
            }
            holder.setTextColor(R.id.tv_salary, Color.parseColor("#FF9900"));
            holder.setTextColor(R.id.tv_job_name, Color.parseColor("#333333"));
            holder.setTextColor(R.id.tv_job_location, Color.parseColor("#747474"));
            holder.setTextColor(R.id.tv_job_learn_limited, Color.parseColor("#747474"));
            holder.setTextColor(R.id.tv_exper_years, Color.parseColor("#747474"));
            holder.setTextColor(R.id.tv_ent_contact_people, Color.parseColor("#333333"));
            holder.setTextColor(R.id.tv_company_name, Color.parseColor("#747474"));
        }
        // Listeners are registered on every bind, including on buttons hidden for stopped jobs;
        // tv_cancel_job_collect is not hidden by either branch.
        holder.addOnClickListener(R.id.ll_item);
        holder.addOnClickListener(R.id.tv_change_job_collect_group);
        holder.addOnClickListener(R.id.tv_cancel_job_collect);
        holder.addOnClickListener(R.id.tv_send_resume);
        holder.addOnClickListener(R.id.ll_basic_company_info);
    }

    /**
     * Inflates a medal tag without attaching it; the caller adds it to the flow.
     */
    protected View generateTagView(String tagName, FlowLayout flowLayout) {
        View tagView = LayoutInflater.from(mContext).inflate(R.layout.app_job_item_flow_item, flowLayout, false);
        final TextView textView = tagView.findViewById(R.id.tv_app_job_item_flow_item);
        textView.setText(tagName);

        return tagView;
    }
}
