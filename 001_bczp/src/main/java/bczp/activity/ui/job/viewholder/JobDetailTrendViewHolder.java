/*
 * Shows resume-view statistics in one of two arrangements. When the rate text is present, the
 * complete group shows the rate and chat text. When it is absent, the simpler group shows instead.
 * The same ReadResume text goes into both chat views, so whichever group is visible carries it.
 */
package bczp.activity.ui.job.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleObserver;

import bczp.activity.R;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;

import butterknife.BindView;

import cn.cytaria.framework.utils.AppTextHelper;

@Deprecated
public class JobDetailTrendViewHolder extends BaseJobDetailViewHolder implements LifecycleObserver {
    @BindView(R.id.tv_job_detail_trend_rate)
    TextView mTvJobDetailTrendRate;
    @BindView(R.id.tv_job_detail_trend_chat)
    TextView mTvJobDetailTrendChat;
    @BindView(R.id.group_trend_content_complete)
    Group mGroupTrendContentComplete;
    @BindView(R.id.tv_job_detail_trend_chat_1)
    TextView mTvJobDetailTrendChat1;
    @BindView(R.id.group_trend_content_simple)
    Group mGroupTrendContentSimple;

    public JobDetailTrendViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_trend_view;
    }


    @Override
    public boolean setData(JobDetailViewModel data) {
        super.setData(data);
        // If ReadResume is empty, both chat views keep the text they already had, either from the
        // layout or from an earlier call.
        if (!AppTextHelper.isEmpty(mJobDetail.ReadResume)) {
            String text = mJobDetail.ReadResume;
            mTvJobDetailTrendChat.setText(text);
            mTvJobDetailTrendChat1.setText(text);
        }
        // The rate text alone decides which group is visible. Exactly one of the two groups is
        // shown after each call.
        if (!AppTextHelper.isEmpty(mJobDetail.ResViewRate)) {
            String text = mJobDetail.ResViewRate;
            mTvJobDetailTrendRate.setText(text);
            mGroupTrendContentComplete.setVisibility(View.VISIBLE);
            mGroupTrendContentSimple.setVisibility(View.GONE);
        } else {
            mGroupTrendContentComplete.setVisibility(View.GONE);
            mGroupTrendContentSimple.setVisibility(View.VISIBLE);
        }
        // Returns true in every case, so the section is always reported as shown.
        return true;
    }
}
