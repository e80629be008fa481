/*
 * Shows a three-column job-category picker (industries, professions, jobs), filled from one server
 * request for the selected city site. The response is a tree in which each node's sub list holds
 * its children. Before display, each industry and profession is put at the front of its own sub
 * list, so the first row of the profession and job columns stands for the whole parent. Clicking
 * an industry fills the profession column and opens the right-hand drawer, and clicking a
 * profession fills the job column. The final choice goes to OnSelectedListener.
 */
package bczp.activity.ui.home.home.view;

import android.content.Context;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.utils.UrlHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.select.adapter.SelectIntentIndustryAdapter;
import cn.cytaria.framework.select.adapter.SelectIntentJobAdapter;
import cn.cytaria.framework.select.bean.JobCategory;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class AttractTalentJobCategoryFilterViewHolder extends BaseViewHolder {


    @BindView(R.id.rv_industry)
    RecyclerView mRvIndustry;
    @BindView(R.id.rv_profession)
    RecyclerView mRvPerfession;
    @BindView(R.id.rv_job)
    RecyclerView mRvJob;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;


    private SelectIntentIndustryAdapter mIntentIndustryAdapter;
    private SelectIntentJobAdapter mIntentPerfessionAdapter;
    private SelectIntentJobAdapter mIntentJobAdapter;

    public AttractTalentJobCategoryFilterViewHolder(Context mContext) {
        super(mContext);
    }

    @Override
    protected void initView() {


        //初始化 行业
        mRvIndustry.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapters start with no data, and the lists arrive only when the request from
        // initData succeeds.
        mIntentIndustryAdapter = new SelectIntentIndustryAdapter(null);
        mRvIndustry.setAdapter(mIntentIndustryAdapter);

        //初始化 职能
        mRvPerfession.setLayoutManager(new LinearLayoutManager(mContext));
        mIntentPerfessionAdapter = new SelectIntentJobAdapter(null);
        mRvPerfession.setAdapter(mIntentPerfessionAdapter);

        //初始化岗位
        mRvJob.setLayoutManager(new LinearLayoutManager(mContext));
        mIntentJobAdapter = new SelectIntentJobAdapter(null);
        mRvJob.setAdapter(mIntentJobAdapter);

        // Picking an industry resets everything to its right: the profession column gets that
        // industry's sub list, and the job column is emptied until a profession is chosen.
        mIntentIndustryAdapter.setOnItemClickListener((adapter, view, position) -> {

            JobCategory jobCategory = (JobCategory) adapter.getData().get(position);
            mIntentIndustryAdapter.setSelectJobCategory(jobCategory);
            mIntentIndustryAdapter.notifyDataSetChanged();
            mIntentPerfessionAdapter.setNewData(jobCategory.getSub());
            mIntentJobAdapter.setNewData(null);

            // Both columns go back to the top, so a new list does not open at the scroll offset
            // left by the previous industry.
            mRvPerfession.scrollToPosition(0);
            mRvJob.scrollToPosition(0);

            mDrawerLayout.openDrawer(Gravity.RIGHT);
        });

        mIntentPerfessionAdapter.setOnItemClickListener((adapter, view, position) -> {

            JobCategory jobCategory = (JobCategory) adapter.getData().get(position);

            // Row 0 is the parent industry that the response handler inserted, so choosing it
            // means the whole industry and it is reported at once. Its sub list is this very
            // profession list, which is why the job column is emptied instead of filled from it.
            if (position == 0) {

                // With no listener set, a tap on row 0 does nothing, not even a highlight.
                if (mSelectedListener != null) {

                    mIntentPerfessionAdapter.setSelectJobCategory(jobCategory);
                    mIntentPerfessionAdapter.notifyDataSetChanged();
                    mIntentJobAdapter.setNewData(null);

                    mSelectedListener.onSelected(jobCategory);
                }

            } else {

                // Any other row is a real profession, and its sub list starts with the profession
                // itself, so the job column offers it first and then its jobs.
                mIntentPerfessionAdapter.setSelectJobCategory(jobCategory);
                mIntentPerfessionAdapter.notifyDataSetChanged();
                mIntentJobAdapter.setNewData(jobCategory.getSub());

            }
        });


        // A job-column tap always ends the selection: row 0 reports the profession, and other rows
        // report a single job.
        mIntentJobAdapter.setOnItemClickListener((adapter, view, position) -> {

            JobCategory jobCategory = (JobCategory) adapter.getData().get(position);
            mIntentJobAdapter.setSelectJobCategory(jobCategory);
            mIntentJobAdapter.notifyDataSetChanged();
            if (mSelectedListener != null) {

                mSelectedListener.onSelected(jobCategory);
            }
        });


    }


    @Override
    protected void initData() {
        super.initData();
        // The columns stay empty until the response arrives.
        getAttractTalentJobCategory();


    }

    /**
     * May stay null: choices are then highlighted but not reported, and profession row 0 ignores
     * taps entirely.
     */
    OnSelectedListener mSelectedListener;

    public void setSelectedListener(OnSelectedListener mSelectedListener) {
        this.mSelectedListener = mSelectedListener;
    }

    public void getAttractTalentJobCategory() {


        // Asks for the category tree of the city site code held in AppConfig. All adapter updates
        // happen in the callback below.
        OkHttpUtils
                .get()
                .url(UrlHelper.GET_HOME_RECOMMEND_JOBCATEGORY)
                .addParams("gsitecode", AppConfig.getSelectCitySiteCode())
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<JobCategory>>>() {
                    @Override
                    public void onResponse(AppResponse<ArrayList<JobCategory>> response, int id) {
                        if (response.isSuccessCode()) {
                            // A failure code or an empty list leaves the columns as they were.
                            if (!AppCollectionHelper.isEmpty(response.getData())) {

                                ArrayList<JobCategory> jobCategories = response.getData();
                                // Example: industry A with professions [P1, P2], where P1 has jobs
                                // [J1], becomes A.sub = [A, P1, P2] and P1.sub = [P1, J1].
                                for (JobCategory jobCategory : jobCategories) {

                                    // The inner loop must finish before the industry is put into
                                    // its own list. Otherwise the loop would reach the industry
                                    // itself and insert into the list it is iterating.
                                    for (JobCategory jobCategory1 : jobCategory.getSub()) {

                                        jobCategory1.getSub().add(0, jobCategory1);

                                    }

                                    jobCategory.getSub().add(0, jobCategory);

                                }


                                mIntentIndustryAdapter.setNewData(jobCategories);
                                // The profession column defaults to the first industry's list even
                                // though no industry is highlighted yet. get(0) relies on the
                                // emptiness check above.
                                mIntentPerfessionAdapter.setNewData(jobCategories.get(0).getSub());
                                // No profession is picked yet, so the job column starts empty, as
                                // it does after an industry click.
                                mIntentJobAdapter.setNewData(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });

    }


    /**
     * Drops the highlight in all three columns and closes the drawer. The loaded lists and the
     * listener stay, so the picker can be reused without a new request.
     */
    public void clear() {
        mIntentIndustryAdapter.setSelectJobCategory(null);
        mIntentIndustryAdapter.notifyDataSetChanged();
        mIntentPerfessionAdapter.setSelectJobCategory(null);
        mIntentPerfessionAdapter.notifyDataSetChanged();
        mIntentJobAdapter.setSelectJobCategory(null);
        mIntentJobAdapter.notifyDataSetChanged();

        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.attract_talent_job_category_filter_view;
    }


    /**
     * The reported category may be a whole industry, a profession or a single job, depending on
     * which row was tapped.
     */
    public interface OnSelectedListener {
        void onSelected(JobCategory jobCategory);
    }
}
