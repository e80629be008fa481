/*
 * Binds job rows to the tim_live_job_item_view_v2 layout so that consecutive rows read as one
 * rounded card. Corner radii come from the row's position in the adapter data. The apply button
 * and the texts are then styled by whether the job is active and whether the user has applied.
 * Every corner, color and label is set on each binding, because holders are recycled between
 * positions.
 */
package bczp.activity.ui.live.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.ui.live.data.TIMLiveRoomJobData;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.RoundConstraintLayout;
import cn.cytaria.framework.view.RoundGradientLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TIMLiveJobAdapterV2 extends BaseQuickAdapter<TIMLiveRoomJobData, BaseViewHolder> {
    public TIMLiveJobAdapterV2() {
        super(R.layout.tim_live_job_item_view_v2);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMLiveRoomJobData item) {
        RoundConstraintLayout roundConstraintLayout = helper.getView(R.id.container_view);
        // With r = 11dp converted by UIHelper: a lone row gets r on all four corners, the first of
        // several gets r only on top, the last only on the bottom, and rows in between stay
        // square. For example, with 3 rows, positions 0, 1 and 2 get top, none and bottom
        // rounding.
        if (helper.getLayoutPosition() == 0) {
            if (getData().size() == 1) {
                roundConstraintLayout.getDelegate().setCornerRadius_TR(UIHelper.dpToPx(mContext, 11));
                roundConstraintLayout.getDelegate().setCornerRadius_TL(UIHelper.dpToPx(mContext, 11));
                roundConstraintLayout.getDelegate().setCornerRadius_BL(UIHelper.dpToPx(mContext, 11));
                roundConstraintLayout.getDelegate().setCornerRadius_BR(UIHelper.dpToPx(mContext, 11));
            } else {
                roundConstraintLayout.getDelegate().setCornerRadius_TR(UIHelper.dpToPx(mContext, 11));
                roundConstraintLayout.getDelegate().setCornerRadius_TL(UIHelper.dpToPx(mContext, 11));
                roundConstraintLayout.getDelegate().setCornerRadius_BL(0);
                roundConstraintLayout.getDelegate().setCornerRadius_BR(0);
            }
        } else if (helper.getLayoutPosition() == getData().size() - 1) {
            roundConstraintLayout.getDelegate().setCornerRadius_TR(0);
            roundConstraintLayout.getDelegate().setCornerRadius_TL(0);
            roundConstraintLayout.getDelegate().setCornerRadius_BL(UIHelper.dpToPx(mContext, 11));
            roundConstraintLayout.getDelegate().setCornerRadius_BR(UIHelper.dpToPx(mContext, 11));
        } else {
            roundConstraintLayout.getDelegate().setCornerRadius_TR(0);
            roundConstraintLayout.getDelegate().setCornerRadius_TL(0);
            roundConstraintLayout.getDelegate().setCornerRadius_BL(0);
            roundConstraintLayout.getDelegate().setCornerRadius_BR(0);
        }


        // Despite its name this is a RoundGradientLayout whose setColor takes two colors: grey
        // twice for the inactive button, two blues for the active one.
        RoundGradientLayout roundLinearLayout = helper.getView(R.id.ll_action_applyjob);
        if (!item.isActive()) {
            helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.color_E7E7E7));
            helper.setTextColor(R.id.tv_salary, ContextCompat.getColor(mContext, R.color.color_E7E7E7));
            helper.setTextColor(R.id.tv_job_location, ContextCompat.getColor(mContext, R.color.color_E7E7E7));
            helper.setTextColor(R.id.tv_job_learn_limited, ContextCompat.getColor(mContext, R.color.color_E7E7E7));
            helper.setTextColor(R.id.tv_exper_years, ContextCompat.getColor(mContext, R.color.color_E7E7E7));
            // Inactive jobs show "结束投递" (applying ended), and this branch adds no click listener.
            helper.setText(R.id.tv_action_applyjob, "结束投递");
            roundLinearLayout.getDelegate().setColor(Color.parseColor("#CFCFCF"), Color.parseColor("#CFCFCF"));
        } else {
            helper.setTextColor(R.id.tv_job_name, ContextCompat.getColor(mContext, R.color.color_333333));
            helper.setTextColor(R.id.tv_salary, ContextCompat.getColor(mContext, R.color.app_salary_color));
            helper.setTextColor(R.id.tv_job_location, ContextCompat.getColor(mContext, R.color.color_555555));
            helper.setTextColor(R.id.tv_job_learn_limited, ContextCompat.getColor(mContext, R.color.color_555555));
            helper.setTextColor(R.id.tv_exper_years, ContextCompat.getColor(mContext, R.color.color_555555));
            // An applied job shows "已投递" (applied) here instead of a mic-link label; the button
            // click is registered in both cases.
            if (item.isIsApply()) {
                helper.setText(R.id.tv_action_applyjob, "已投递");
            } else {
                helper.setText(R.id.tv_action_applyjob, "投递简历");
            }

            roundLinearLayout.getDelegate().setColor(Color.parseColor("#2EC0F0"), Color.parseColor("#328FE6"));
            helper.addOnClickListener(R.id.ll_action_applyjob);
        }

        // Names longer than 7 characters are cut to their first 6 plus "...". For example,
        // "ABCDEFGH" (8 characters) becomes "ABCDEF...", while a 7-character name is shown whole.
        // getJobName must not return null here.
        if (item.getJobName().length() > 7) {
            helper.setText(R.id.tv_job_name, item.getJobName().substring(0, 6) + "...");
        } else {
            helper.setText(R.id.tv_job_name, item.getJobName());
        }

        // The company name is shown only when non-empty and hidden otherwise, so recycled rows
        // don't keep a previous one.
        if (!AppTextHelper.isEmpty(item.getEntName())) {
            helper.setText(R.id.tv_entName, item.getEntName());
            helper.setGone(R.id.tv_entName, true);
        } else {
            helper.setGone(R.id.tv_entName, false);
        }
        helper.setText(R.id.tv_salary, item.getMoney());
        helper.setText(R.id.tv_job_location, item.getWorkplace());
        helper.setText(R.id.tv_job_learn_limited, item.getLearn());
        // A years value X renders as "X经验" (X experience).
        helper.setText(R.id.tv_exper_years, String.format("%s经验", item.getExprYears()));
    }
}
