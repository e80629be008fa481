/*
 * Builds the welfare section of a job detail screen as a row of label chips in a FlowLayout.
 * setData maps the comma-separated Medals codes to display labels through GetKeyValueUtil, appends
 * the job's tag list, rebuilds the chips, and shows or hides the surrounding section depending on
 * what it found.
 */
package bczp.activity.ui.pad;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import bczp.activity.R;
import bczp.activity.ui.job.viewholder.BaseJobDetailViewHolder;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;
import bczp.activity.utils.GetKeyValueUtil;

import butterknife.BindView;

import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;

import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;

public class JobPadDetailWelfareViewHolder extends BaseJobDetailViewHolder implements LifecycleObserver {

    @BindView(R.id.ll_welfare)
    View mLLWelfare;
    @BindView(R.id.fl_job_detail_welfare_tag)
    FlowLayout mFlJobDetailWelfareTag;

    public JobPadDetailWelfareViewHolder(Activity activity) {
        super(activity);
    }

    /**
     * This override has no body and does not call super, so none of the base initView setup runs
     * for this holder.
     */
    @Override
    protected void initView() {

    }

    @Override
    public boolean setData(JobDetailViewModel jobDetail) {
        super.setData(jobDetail);

        if (!AppTextHelper.isEmpty(mJobDetail.Medals)) {


            ArrayList<String> welfareInfoList = new ArrayList<>();
            // For example, Medals "a,b" gives two codes, each turned into a label by
            // getFuli_fix().getKey, so the labels keep the order of the codes.
            String[] welfares = mJobDetail.Medals.split(",");
            GetKeyValueUtil keyValueUtil = new GetKeyValueUtil();
            for (String key : welfares) {
                welfareInfoList.add(keyValueUtil.getFuli_fix().getKey(key));
            }

            // Free-form tags are placed after the mapped medal labels.
            if (!AppCollectionHelper.isEmpty(mJobDetail.getTagList())) {
                welfareInfoList.addAll(mJobDetail.getTagList());
            }
            // Chips from an earlier setData call are removed, so binding again does not duplicate
            // them.
            if (mFlJobDetailWelfareTag.getChildCount() > 0) {
                mFlJobDetailWelfareTag.removeAllViews();
            }

            if (!AppCollectionHelper.isEmpty(welfareInfoList)) {

                for (String fuliKey : welfareInfoList) {
                    // Empty entries get no chip.
                    if (!AppTextHelper.isEmpty(fuliKey)) {
                        View labelView = LayoutInflater.from(mContext)
                                .inflate(R.layout.job_detail_welfare_item_blue, mFlJobDetailWelfareTag, false);
                        TextView tvLabel = labelView.findViewById(R.id.tv_welfare);
                        tvLabel.setText(fuliKey);
                        mFlJobDetailWelfareTag.addView(labelView);
                    }
                }
                mLLWelfare.setVisibility(View.VISIBLE);
            } else {
                mLLWelfare.setVisibility(View.GONE);
            }
        } else {
            // Without Medals the section stays hidden, even if the job has tags.
            mLLWelfare.setVisibility(View.GONE);
        }

        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.job_pad_detail_welfare_view;
    }
}
