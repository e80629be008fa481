/*
 * Renders one enterprise row of the ranking list: logo, name, industry, a description line, and a
 * job-count text registered as a clickable child view. Row styling depends only on the row's
 * layout position. The first three rows each get their own gradient, medal icon and accent colour.
 * Every later row gets a neutral theme with its rank written as a number. Each branch sets the
 * same styled properties, so a recycled view does not keep an earlier row's look.
 */
package bczp.activity.ui.rank.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import cn.cytaria.framework.utils.AppImageHelper;
import cn.cytaria.framework.view.RoundGradientLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundFrameLayout;

/**
 * 功能：值得去排行榜列表
 * <p>
 */

class RankAdapter extends BaseQuickAdapter<RankItem, BaseViewHolder> {

    public RankAdapter() {
        super(R.layout.rank_item_view);

    }

    @Override
    protected void convert(BaseViewHolder holder, RankItem item) {

        // 渐变背景
        RoundGradientLayout gradientBg = holder.getView(R.id.ll_gradient_bg);
        RoundGradientLayout gradientBg2 = holder.getView(R.id.ll_gradient_bg2);

        // 排名
        TextView positionText = holder.getView(R.id.tv_position);
        ImageView positionIcon = holder.getView(R.id.iv_position);

        // 回复速度/活跃度
        TextView replyVelocityText = holder.getView(R.id.tv_reply_velocity);

        // 查看职位个数
        RoundFrameLayout jobCountLayout = holder.getView(R.id.ll_job_count);
        TextView jobCountText = holder.getView(R.id.tv_job_count);

        // 企业头像
        ImageView companyLogo = holder.getView(R.id.iv_company_logo);

        AppImageHelper.setEntFaceImageViewSrc(mContext, companyLogo, item.getEntLogo());

        //设置样式
        if (holder.getLayoutPosition() == 0) {
            // getLayoutPosition counts from the top of the RecyclerView, so it equals the rank
            // only while the adapter has no header views.
            gradientBg.getDelegate().setColor(Color.parseColor("#FFF7EA"), Color.parseColor("#FFFFFF"));
            gradientBg2.getDelegate().setColor(Color.parseColor("#FFE5BB"), Color.parseColor("#FFFFFF"));
            positionText.setVisibility(View.GONE);
            positionIcon.setVisibility(View.VISIBLE);
            // Top ranks show a medal image and hide the number text, which may still hold a
            // recycled row's text but is not visible.
            positionIcon.setImageResource(R.drawable.ic_rank_position_first);
            replyVelocityText.setTextColor(Color.parseColor("#FF8400"));
            jobCountLayout.getDelegate().setStrokeColor(Color.parseColor("#FF8400"));
            jobCountText.setTextColor(Color.parseColor("#FF8400"));
            jobCountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_app_arrow_right_orange, 0);
        } else if (holder.getLayoutPosition() == 1) {
            gradientBg.getDelegate().setColor(Color.parseColor("#EEF5FF"), Color.parseColor("#FFFFFF"));
            gradientBg2.getDelegate().setColor(Color.parseColor("#C5D8F9"), Color.parseColor("#FFFFFF"));
            positionText.setVisibility(View.GONE);
            positionIcon.setVisibility(View.VISIBLE);
            positionIcon.setImageResource(R.drawable.ic_rank_position_second);
            replyVelocityText.setTextColor(Color.parseColor("#659EFF"));
            jobCountLayout.getDelegate().setStrokeColor(Color.parseColor("#659EFF"));
            jobCountText.setTextColor(Color.parseColor("#659EFF"));
            jobCountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_app_arrow_right_blue, 0);
        } else if (holder.getLayoutPosition() == 2) {
            gradientBg.getDelegate().setColor(Color.parseColor("#FFEFEF"), Color.parseColor("#FFFFFF"));
            gradientBg2.getDelegate().setColor(Color.parseColor("#FEC9C9"), Color.parseColor("#FFFFFF"));
            positionText.setVisibility(View.GONE);
            positionIcon.setVisibility(View.VISIBLE);
            positionIcon.setImageResource(R.drawable.ic_rank_position_third);
            replyVelocityText.setTextColor(Color.parseColor("#FB5385"));
            jobCountLayout.getDelegate().setStrokeColor(Color.parseColor("#FB5385"));
            jobCountText.setTextColor(Color.parseColor("#FB5385"));
            jobCountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_app_arrow_right_red, 0);
        } else {
            // Rows from the fourth onward use neutral colours, and only the second gradient has
            // distinct start and end colours.
            gradientBg.getDelegate().setColor(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"));
            gradientBg2.getDelegate().setColor(Color.parseColor("#F4FAFF"), Color.parseColor("#FCFDFF"));
            positionText.setVisibility(View.VISIBLE);
            positionIcon.setVisibility(View.GONE);
            // Rank is position + 1, e.g. layout position 3 shows "4" and position 9 shows "10".
            positionText.setText(String.valueOf(holder.getLayoutPosition() + 1));

            replyVelocityText.setTextColor(Color.parseColor("#545454"));
            jobCountLayout.getDelegate().setStrokeColor(Color.parseColor("#666666"));
            jobCountText.setTextColor(Color.parseColor("#666666"));
            jobCountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_app_arrow_right_black, 0);
        }

        //绑定数据
        holder.setText(R.id.tv_company_name, item.getEntName());
        holder.setText(R.id.tv_ent_desc, item.getIndustry());
        // %s prints the job count as given, e.g. 12 becomes "12个在招职位"; setting the text keeps the
        // colour and arrow styled above.
        holder.setText(R.id.tv_job_count, String.format("%s个在招职位", item.getJobCount()));
        holder.setText(R.id.tv_reply_velocity, item.getDescribe());

        //绑定点击事件
        holder.addOnClickListener(R.id.tv_job_count);

    }
}
