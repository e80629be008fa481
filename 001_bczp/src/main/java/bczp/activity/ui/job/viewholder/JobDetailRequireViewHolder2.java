/*
 * Fills a flow layout with one outlined tag per category tag of the job detail that has a name,
 * and shows or hides the surrounding welfare row to match. The two view fields are filled by the
 * matching binding class from the layout that getLayoutId names. setData hands the view model to
 * the base class first, then rebuilds the tags from scratch on every call.
 */
package bczp.activity.ui.job.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.data.bean.JobDetailBean;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;

import butterknife.BindView;

import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;

import com.flyco.roundview.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;

public class JobDetailRequireViewHolder2 extends BaseJobDetailViewHolder implements LifecycleObserver {

    @BindView(R.id.fl_job_detail_welfare_tag2)
    FlowLayout mFlJobDetailWelfareTag;
    @BindView(R.id.ll_welfare2)
    LinearLayout mLLWelfare;

    public JobDetailRequireViewHolder2(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected void initLifeCycle() {
        super.initLifeCycle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_requirment_view2;
    }

    @Override
    public boolean setData(JobDetailViewModel data) {
        super.setData(data);
        // Old tags are removed first, so a second setData call replaces the tags instead of adding
        // a second copy after the first.
        if (mFlJobDetailWelfareTag.getChildCount() > 0) {
            mFlJobDetailWelfareTag.removeAllViews();
        }
        // Whether the row is visible depends only on the list being non-empty. If every tag has an
        // empty name, the row still shows, with an empty flow layout.
        if (!AppCollectionHelper.isEmpty(data.mJobDetailBean.getCategoryTagList())) {
            for (JobDetailBean.Tag tag : data.mJobDetailBean.getCategoryTagList()) {
                if (!AppTextHelper.isEmpty(tag.getName())){
                    // Inflating with the flow layout as parent but not attached gives the item
                    // that parent's layout params, and addView below then attaches it once.
                    View tagView = LayoutInflater
                            .from(mContext).inflate(R.layout.job_detail_welfare_item_blue, mFlJobDetailWelfareTag, false);
                    RoundTextView textView = tagView.findViewById(R.id.tv_welfare);
                    textView.setText(tag.getName());
                    // Text and stroke use the app primary color and the fill is white, whatever
                    // the item layout itself sets.
                    textView.setTextColor(ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
                    textView.getDelegate().setStrokeColor(ContextCompat.getColor(App.getContext(), R.color.app_primary_color));
                    textView.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
                    mFlJobDetailWelfareTag.addView(tagView);

                }
            }
            mLLWelfare.setVisibility(View.VISIBLE);
        }else {
            mLLWelfare.setVisibility(View.GONE);
        }

        // Returns true in every case, whether or not any tag was shown.
        return true;
    }
}
