/*
 * Shows other recommended jobs under the job detail and offers a link to a full-time job search
 * seeded from this job. initView builds the list and its adapter, and its item clicks open the
 * detail screen of the tapped job. setData, after the parent has filled mJobDetail, loads OtherJob
 * into the adapter or hides the section when there is nothing to show.
 */
package bczp.activity.ui.job.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.bean.JobDetailBean;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.job.adapter.JobDetailPromotionAdapter;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;
import bczp.activity.ui.search.activity.SearchJobTabActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class JobDetailIntelligentViewHolder extends BaseJobDetailViewHolder implements LifecycleObserver {

    @BindView(R.id.tv_job_detail_intelligent_action)
    TextView mTvJobDetailIntelligentAction;
    @BindView(R.id.rv_job_detail_intelligent_list)
    RecyclerView mRvJobDetailIntelligentList;
    JobDetailPromotionAdapter mJobDetailPromotionAdapter;

    public JobDetailIntelligentViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_intelligent_recommnd_view;
    }

    @Override
    public boolean setData(JobDetailViewModel data) {
        super.setData(data);
        // Returns false and hides the section when OtherJob is empty. Otherwise it replaces the
        // adapter data, sets the action listener, shows the section and returns true.
        if (!AppCollectionHelper.isEmpty(mJobDetail.OtherJob)) {
            mJobDetailPromotionAdapter.setNewData(mJobDetail.OtherJob);
            mTvJobDetailIntelligentAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The search takes the job's category and its work place name and code. The
                    // job kind is fixed to "全职". The area code and name come from AppConfig's
                    // selected city, not from this job.
                    EmpRequestParams params = new EmpRequestParams();
                    params.setJobCategorys(mJobDetail.JobCategory);
                    params.setJobKind("全职");
                    params.setWorkCityName(mJobDetail.getWorkPlace());
                    params.setWorkCity(String.valueOf(mJobDetail.getWorkPlaceCode()));
                    params.setWorkCityAreaCode(AppConfig.getSelectCityCode());
                    params.setWorkCityAreaName(AppConfig.getSelectCityName());
                    SearchJobTabActivity.show(mContext, params);
                }
            });
            getView().setVisibility(View.VISIBLE);
        } else {
            getView().setVisibility(View.GONE);
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        mRvJobDetailIntelligentList.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data. Rows arrive later through setNewData in setData.
        mJobDetailPromotionAdapter = new JobDetailPromotionAdapter(null);
        mJobDetailPromotionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as an index into the adapter's current data, so the tapped
                // row maps straight to an OtherJob and its JobSn.
                JobDetailBean.OtherJob otherJob = ((List<JobDetailBean.OtherJob>) adapter.getData()).get(position);
                JobDetailActivity.show(mContext, otherJob.JobSn);
            }
        });
        mRvJobDetailIntelligentList.setAdapter(mJobDetailPromotionAdapter);
        mRvJobDetailIntelligentList.setNestedScrollingEnabled(false);
        mRvJobDetailIntelligentList.setFocusableInTouchMode(false);
        mRvJobDetailIntelligentList.requestFocus();
    }
}
