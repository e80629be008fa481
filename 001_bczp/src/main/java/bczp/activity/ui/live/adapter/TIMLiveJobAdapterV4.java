/*
 * Binds a job row in a live room and restyles it for each item, because rows are recycled. An
 * inactive job is greyed out and gets a closed apply button. An active job gets normal colours and
 * an apply or applied label. The row also shows an explanation-state pill, driven by getState and
 * getExplainingStatus, and shows the company name only when one is present. Taps on the apply
 * button and on the pill reach the item-child click listener, because both are registered through
 * addOnClickListener.
 */
package bczp.activity.ui.live.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.ui.live.data.TIMLiveRoomJobData;

import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.github.ybq.android.spinkit.SpinKitView;

public class TIMLiveJobAdapterV4 extends BaseQuickAdapter<TIMLiveRoomJobData, BaseViewHolder> {

    public TIMLiveJobAdapterV4() {
        super(R.layout.tim_live_job_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, TIMLiveRoomJobData item) {

        // This view is fetched as a RoundTextView because both branches below set its background
        // colour through getDelegate().
        RoundTextView roundTextView = holder.getView(R.id.ll_action_applyjob);


        // For inactive jobs, every text turns one grey and the button turns grey and reads 结束投递
        // (applications closed). No click listener is registered for the button in this branch.
        if (!item.isActive()) {

            holder.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.color_E7E7E7));
            holder.setTextColor(R.id.tv_salary, ContextCompat.getColor(mContext, R.color.color_E7E7E7));
            holder.setTextColor(R.id.tv_job_location, ContextCompat.getColor(mContext, R.color.color_E7E7E7));
            holder.setTextColor(R.id.tv_job_learn_limited, ContextCompat.getColor(mContext, R.color.color_E7E7E7));
            holder.setTextColor(R.id.tv_exper_years, ContextCompat.getColor(mContext, R.color.color_E7E7E7));
            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#CFCFCF"));
            holder.setText(R.id.ll_action_applyjob, "结束投递");
        } else {
            holder.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.color_333333));
            holder.setTextColor(R.id.tv_salary, ContextCompat.getColor(mContext, R.color.app_salary_color));
            holder.setTextColor(R.id.tv_job_location, ContextCompat.getColor(mContext, R.color.color_555555));
            holder.setTextColor(R.id.tv_job_learn_limited, ContextCompat.getColor(mContext, R.color.color_555555));
            holder.setTextColor(R.id.tv_exper_years, ContextCompat.getColor(mContext, R.color.color_555555));
            roundTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
            // The label depends only on isIsApply: it reads 已投递 (applied) or 投递简历 (submit resume),
            // and the button gets a click listener either way.
            if (item.isIsApply()) {
                holder.setText(R.id.ll_action_applyjob, "已投递");
            } else {
                holder.setText(R.id.ll_action_applyjob, "投递简历");
            }
            holder.addOnClickListener(R.id.ll_action_applyjob);
        }

        // Texts are set after the colours. The experience field gets 经验 appended, so a value of
        // "3-5年" shows "3-5年经验".
        holder.setText(R.id.tv_job_name, item.getJobName());
        holder.setText(R.id.tv_salary, item.getMoney());
        holder.setText(R.id.tv_job_location, item.getWorkplace());
        holder.setText(R.id.tv_job_learn_limited, item.getLearn());
        holder.setText(R.id.tv_exper_years, String.format("%s经验", item.getExprYears()));

        RoundLinearLayout rllJobState = holder.getView(R.id.ll_tim_live_job_state_wrapper);
        // The state pill is registered for child clicks on every row, including rows where state 3
        // hides it.
        holder.addOnClickListener(R.id.ll_tim_live_job_state_wrapper);

        SpinKitView spinKitView = holder.getView(R.id.spin_kit);

        TextView mTVJobState= holder.getView(R.id.tv_tim_live_job_state);
        ImageView mIVJobState = holder.getView(R.id.iv_tim_live_job_state);

        // State 3 hides the pill whatever the explaining status is. Otherwise, explaining status 0
        // shows 求讲解 (request explanation) with the normal icon. Status 1 shows 正在讲解 (being
        // explained) in red, with the spinner in place of the icon. Status 2 shows 已讲解 (explained)
        // on grey with the end icon. Any other value matches no branch, so the pill keeps whatever
        // the recycled view last showed.
        if (item.getState() == 3) {
            rllJobState.setVisibility(View.GONE);
        } else if (item.getExplainingStatus() == 0) {
            rllJobState.setVisibility(View.VISIBLE);
            rllJobState.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
            mTVJobState.setTextColor(Color.parseColor("#666666"));
            spinKitView.setVisibility(View.GONE);
            mIVJobState.setVisibility(View.VISIBLE);
            mIVJobState.setImageResource(R.drawable.ic_tim_live_job_state_normal);
            mTVJobState.setText("求讲解");
        } else if (item.getExplainingStatus() == 1) {
            rllJobState.setVisibility(View.VISIBLE);
            rllJobState.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
            mTVJobState.setTextColor(Color.parseColor("#FC5151"));
            spinKitView.setVisibility(View.VISIBLE);
            mIVJobState.setVisibility(View.GONE);
            mTVJobState.setText("正在讲解");

        } else if (item.getExplainingStatus() == 2) {
            rllJobState.setVisibility(View.VISIBLE);
            rllJobState.getDelegate().setBackgroundColor(Color.parseColor("#CFCFCF"));
            mTVJobState.setTextColor(Color.parseColor("#FFFFFF"));
            spinKitView.setVisibility(View.GONE);
            mIVJobState.setVisibility(View.VISIBLE);
            mIVJobState.setImageResource(R.drawable.ic_tim_live_job_state_end);
            mTVJobState.setText("已讲解");
        }


        // The company name shows only when it is non-empty. Here setGone(id, true) makes the view
        // VISIBLE and false makes it GONE.
        if (!AppTextHelper.isEmpty(item.getEntName())) {
            holder.setText(R.id.tv_entName, item.getEntName());
            holder.setGone(R.id.tv_entName,true);
        } else {
            holder.setGone(R.id.tv_entName,false);
        }
        
    }
}
