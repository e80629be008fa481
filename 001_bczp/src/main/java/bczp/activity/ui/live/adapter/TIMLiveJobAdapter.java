/*
 * Binds live-room job rows to the tim_live_job_item_view layout, and each binding resets the
 * styled views so recycled holders carry nothing over. An inactive job greys its text and apply
 * button. An active job uses normal colors, and its button label depends on whether the user has
 * applied. A separate state chip is hidden for job state 3 and otherwise styled from the
 * explaining status.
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

import me.jessyan.autosize.internal.CancelAdapt;

public class TIMLiveJobAdapter extends BaseQuickAdapter<TIMLiveRoomJobData, BaseViewHolder>
        implements CancelAdapt {

    public TIMLiveJobAdapter() {
        super(R.layout.tim_live_job_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMLiveRoomJobData item) {
        // Despite its name this holds the RoundTextView apply button; its background is set
        // through the delegate in both branches.
        RoundTextView roundLinearLayout = helper.getView(R.id.ll_action_applyjob);
        if (!item.isActive()) {
            helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.color_E7E7E7));
            helper.setTextColor(R.id.tv_salary, ContextCompat.getColor(mContext, R.color.color_E7E7E7));
            helper.setTextColor(R.id.tv_job_location, ContextCompat.getColor(mContext, R.color.color_E7E7E7));
            helper.setTextColor(R.id.tv_job_learn_limited, ContextCompat.getColor(mContext, R.color.color_E7E7E7));
            helper.setTextColor(R.id.tv_exper_years, ContextCompat.getColor(mContext, R.color.color_E7E7E7));
            roundLinearLayout.getDelegate().setBackgroundColor(Color.parseColor("#CFCFCF"));
            // Inactive: the label reads "结束投递" (applying ended) on grey, and this branch adds no
            // click listener.
            helper.setText(R.id.ll_action_applyjob, "结束投递");
        } else {
            helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.color_333333));
            helper.setTextColor(R.id.tv_salary, ContextCompat.getColor(mContext, R.color.app_salary_color));
            helper.setTextColor(R.id.tv_job_location, ContextCompat.getColor(mContext, R.color.color_555555));
            helper.setTextColor(R.id.tv_job_learn_limited, ContextCompat.getColor(mContext, R.color.color_555555));
            helper.setTextColor(R.id.tv_exper_years, ContextCompat.getColor(mContext, R.color.color_555555));
            // Applied jobs show "连麦" (mic link) instead of "投递简历" (submit resume); both keep the
            // click listener below, so the host tells them apart by item.
            if (item.isIsApply()) {
                helper.setText(R.id.ll_action_applyjob, "连麦");
            } else {
                helper.setText(R.id.ll_action_applyjob, "投递简历");
            }
            roundLinearLayout.getDelegate().setBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.app_primary_color));
            helper.addOnClickListener(R.id.ll_action_applyjob);
        }

        // Texts are set the same way whatever the branch; a years value X renders as "X经验" (X
        // experience).
        helper.setText(R.id.tv_job_name, item.getJobName());
        helper.setText(R.id.tv_salary, item.getMoney());
        helper.setText(R.id.tv_job_location, item.getWorkplace());
        helper.setText(R.id.tv_job_learn_limited, item.getLearn());
        helper.setText(R.id.tv_exper_years, String.format("%s经验", item.getExprYears()));

        SpinKitView spinKitView = (SpinKitView) helper.getView(R.id.spin_kit);
        TextView stateTextView = (TextView)helper.getView(R.id.tv_tim_live_job_state);
        ImageView stateImageView = (ImageView)helper.getView(R.id.iv_tim_live_job_state);
        RoundLinearLayout relStateWrapper = (RoundLinearLayout)helper.getView(R.id.ll_tim_live_job_state_wrapper);
        // The chip's click is registered before its visibility is decided, so it is registered
        // even when state 3 hides the chip.
        helper.addOnClickListener(R.id.ll_tim_live_job_state_wrapper);
        // Job state 3 hides the chip. Otherwise status 0 shows a white chip with grey text, the
        // normal icon and "求讲解" (request explanation). Status 1 shows red text with the spinner in
        // place of the icon and "正在讲解" (explaining). Any other value shows a grey chip with white
        // text, the end icon and "已讲解" (explained).
        if (item.getState() == 3) {
            relStateWrapper.setVisibility(View.GONE);
        } else {
            //0未开始讲解 1正在讲解 2讲解完成
            if(item.getExplainingStatus() == 0) {
                relStateWrapper.setVisibility(View.VISIBLE);
                relStateWrapper.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
                stateTextView.setTextColor(Color.parseColor("#666666"));
                spinKitView.setVisibility(View.GONE);
                stateImageView.setVisibility(View.VISIBLE);
                stateImageView.setImageResource(R.drawable.ic_tim_live_job_state_normal);
                stateTextView.setText("求讲解");
            } else if(item.getExplainingStatus() == 1) {
                relStateWrapper.setVisibility(View.VISIBLE);
                relStateWrapper.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
                stateTextView.setTextColor(Color.parseColor("#FC5151"));
                spinKitView.setVisibility(View.VISIBLE);
                stateImageView.setVisibility(View.GONE);
                stateTextView.setText("正在讲解");
            } else {
                relStateWrapper.setVisibility(View.VISIBLE);
                relStateWrapper.getDelegate().setBackgroundColor(Color.parseColor("#CFCFCF"));
                stateTextView.setTextColor(Color.parseColor("#FFFFFF"));

                spinKitView.setVisibility(View.GONE);
                stateImageView.setVisibility(View.VISIBLE);
                stateImageView.setImageResource(R.drawable.ic_tim_live_job_state_end);
                stateTextView.setText("已讲解");
            }
        }

        // The company name is shown only when non-empty and hidden otherwise, so recycled rows
        // don't keep an earlier name.
        if (!AppTextHelper.isEmpty(item.getEntName())){
            helper.setText(R.id.tv_entName,item.getEntName());
            helper.setGone(R.id.tv_entName,true);
        }else {
            helper.setGone(R.id.tv_entName,false);
        }
    }
}
