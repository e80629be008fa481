/*
 * Fills the requirements section of a job detail screen. It builds a row of welfare chips from the
 * comma-separated Medals codes plus the job's tag list, and sets the requirement text, with the
 * search keywords highlighted when a keyword is set. It also observes the view model's
 * product-resume-auto LiveData, with the fragment as lifecycle owner, and opens one of two
 * auto-delivery screens on each change.
 */
package bczp.activity.ui.job.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;
import bczp.activity.ui.personal.jobutils.activity.ResumeAutoDeliverActivity;
import bczp.activity.ui.personal.jobutils.activity.ResumeAutoDeliverGuideActivity;
import bczp.activity.utils.GetKeyValueUtil;

import butterknife.BindView;

import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.SpanableHelper;

import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class JobDetailRequireViewHolder extends BaseJobDetailViewHolder implements LifecycleObserver {

    @BindView(R.id.fl_job_detail_welfare_tag)
    FlowLayout mFlJobDetailWelfareTag;
    @BindView(R.id.ll_welfare)
    View mLLWelfare;
    @BindView(R.id.tv_job_detail_require_info)
    TextView mTvJobDetailRequireInfo;

    public JobDetailRequireViewHolder(@NonNull Fragment fragment) {
        super(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_requirment_view;
    }

    @Override
    protected void initLifeCycle() {
        super.initLifeCycle();
        // Bound to mFragment's lifecycle, so updates arrive only while that fragment is active. A
        // true value opens ResumeAutoDeliverActivity and false opens
        // ResumeAutoDeliverGuideActivity.
        mJobModel.getProductResumeAutoLiveData().observe(mFragment, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean productResumeAuto) {
                if (productResumeAuto) {
                    ResumeAutoDeliverActivity.show(mContext);
                } else {
                    ResumeAutoDeliverGuideActivity.show(mContext);
                }
            }
        });
    }

    @Override
    public boolean setData(JobDetailViewModel model) {
        super.setData(model);

        // The tag list is read only inside this branch, so with empty Medals the welfare row is
        // hidden even if getTagList has items.
        if (!AppTextHelper.isEmpty(mJobDetail.Medals)) {
            List<String> fuLIList = new ArrayList<String>();
            String[] split = mJobDetail.Medals.split(",");
            GetKeyValueUtil itemUtilObj = new GetKeyValueUtil();
            for (String fulitem : split
            ) {
                // Each code is mapped through getFuli_fix().getKey and added whatever the result;
                // empty results are skipped when the chips are built.
                String fulitemCode = itemUtilObj.getFuli_fix().getKey(fulitem);
                fuLIList.add(fulitemCode);
            }
            if (!AppCollectionHelper.isEmpty(mJobDetail.getTagList())) {
                fuLIList.addAll(mJobDetail.getTagList());
            }
            // Old chips are removed so that a repeated setData does not duplicate them.
            if (mFlJobDetailWelfareTag.getChildCount() > 0) {
                mFlJobDetailWelfareTag.removeAllViews();
            }
            // Example: Medals "a,b" plus two tags gives four entries; an entry with empty text
            // gets no chip, but the row is still made visible.
            if (!AppCollectionHelper.isEmpty(fuLIList)) {
                for (String welfare : fuLIList
                ) {
                    if (!AppTextHelper.isEmpty(welfare)) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.job_detail_welfare_item_blue, mFlJobDetailWelfareTag, false);
                        TextView textView = view.findViewById(R.id.tv_welfare);
                        textView.setText(welfare);
                        mFlJobDetailWelfareTag.addView(view);
                    }

                }
                mLLWelfare.setVisibility(View.VISIBLE);
            } else {
                mLLWelfare.setVisibility(View.GONE);
            }
        } else {
            mLLWelfare.setVisibility(View.GONE);
        }
        // The test uses mJobParams.mKeyWord, but the highlighting uses getKeywords(), drawn in
        // app_primary_color over the Requirement text.
        if (!AppTextHelper.isEmpty(mJobParams.mKeyWord)) {
            mTvJobDetailRequireInfo.setText(SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color),
                    mJobDetail.Requirement, mJobParams.getKeywords()));
        } else {
            mTvJobDetailRequireInfo.setText(mJobDetail.Requirement);
        }
        return true;
    }
}
