/*
 * Fills the summary header of the pad job detail page from the job detail and the search
 * parameters held by the base view holder. setData sets each text view and highlights the search
 * keyword in the name and location when one was entered. It also shortens the location of
 * part-time jobs to the district.
 */
package bczp.activity.ui.pad;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bczp.activity.R;
import bczp.activity.ui.job.viewholder.BaseJobDetailViewHolder;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;

import butterknife.BindView;

import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.SpanableHelper;

/**
 * 内容摘要：职位详情头部信息 <br>
 */
public class JobPadDetailHeadViewHolder extends BaseJobDetailViewHolder {

    /*- 控件 -*/
    @BindView(R.id.tv_job_name)
    TextView mTvJobName;//职位名字
    @BindView(R.id.tv_job_salary)
    TextView mTvJobSalary;//职位薪资
    @BindView(R.id.tv_job_location)
    TextView mTvJobLocation;//工作地点
    @BindView(R.id.tv_job_fulltime)
    TextView mTvJobFulltime;//全时或者兼职
    @BindView(R.id.tv_job_age)
    TextView mTvJobAge;//年龄
    @BindView(R.id.tv_job_education)
    TextView mTvJobEducation;//学历
    @BindView(R.id.tv_job_years)
    TextView mTvJobYears;//经验
    @BindView(R.id.tv_job_lodging)
    TextView mTvJobLodging;//是否提供住宿

    public JobPadDetailHeadViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_summary_head_view;
    }


    @Override
    public boolean setData(JobDetailViewModel jobDetailViewModel) {
        // Base handling runs first; mJobDetail and mJobParams are read only after it.
        super.setData(jobDetailViewModel);
//        职位名称
        if(!AppTextHelper.isEmpty(mJobParams.mKeyWord)){
            mTvJobName.setText(SpanableHelper.setLightKeyWord(ContextCompat.getColor(mContext, R.color.app_primary_color), mJobDetail.JobName, mJobParams.getKeywords()));
        }else{
            mTvJobName.setText(mJobDetail.JobName);
        }
        //        职位薪资
        mTvJobSalary.setText(mJobDetail.ShowMoney);
//        工作地址
        String workPlace = mJobDetail.getWorkPlace();
//        如果是兼职且有(市,区)
        if (mJobDetail.isPartTime() && !AppTextHelper.isEmpty(workPlace) && workPlace.contains("区")) {
            // Cuts after the first 区, so "A市B区C路8号" becomes "A市B区". Full-time jobs and places
            // without 区 keep the whole address.
            workPlace = workPlace.substring(0, workPlace.indexOf("区") + 1);
        }
        //        如果搜索关键字不为空,搜索的结果需要高亮
        if (!AppTextHelper.isEmpty(mJobParams.mKeyWord)) {
            // The location highlight uses the blue keyword style, not the primary color used for
            // the name.
            mTvJobLocation.setText(SpanableHelper.setBlueKeyWord(workPlace, mJobParams.getKeywords()));
        } else {
            mTvJobLocation.setText(workPlace);
        }
//        全时或者兼职
        mTvJobFulltime.setText(mJobDetail.JobKind);
//        年龄
        mTvJobAge.setText(mJobDetail.Age);
//        学历
        mTvJobEducation.setText(mJobDetail.Edu);
//        经验
        mTvJobYears.setText(mJobDetail.Expr);
//        住宿
        mTvJobLodging.setText(mJobDetail.ProvideHouse);
        // Always reports true once all the fields are set.
        return true;
    }
}
