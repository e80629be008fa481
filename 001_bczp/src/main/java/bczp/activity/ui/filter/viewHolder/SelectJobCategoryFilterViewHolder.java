/*
 * Drives a three-level job category picker: industries in one list, the professions of an industry
 * in a second, and the jobs of a profession in a third, with at most three jobs selectable.
 * setEmpRequestParams turns the comma-separated uid string in the request params into matching job
 * entries in mSelectJobCategorys, and that list is handed to all three adapters and drawn as tags
 * in the FlowLayout. Clicks on jobs and on tags change the list, then redraw the tags and
 * adapters. The save button writes the selection back into the params as uid and name strings and
 * calls the listener. initData must have loaded the category tree and initView must have built the
 * adapters before setEmpRequestParams is called.
 */
package bczp.activity.ui.filter.viewHolder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.base.EmpRequestParams;
import cn.cytaria.framework.select.AppDataProvider;
import cn.cytaria.framework.select.adapter.SelectMultiIntentIndustryAdapter;
import cn.cytaria.framework.select.adapter.SelectMultiIntentJobAdapter;
import cn.cytaria.framework.select.adapter.SelectMultiIntentPerfessionAdapter;
import cn.cytaria.framework.select.bean.JobCategory;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @描述 筛选 选择职位
 **/
public class SelectJobCategoryFilterViewHolder extends BaseViewHolder {
    /**
     * Industry, profession and job lists, one per level of the category tree, each given a
     * vertical LinearLayoutManager in initView.
     */
    @BindView(R.id.rv_industry)
    RecyclerView mRvIndustry;
    @BindView(R.id.rv_profession)
    RecyclerView mRvPerfession;
    @BindView(R.id.rv_job)
    RecyclerView mRvJob;
    /**
     * Opened from the right on an industry click and closed from the right whenever
     * setEmpRequestParams reloads the selection.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tv_select_count)
    TextView mTvSelectCount;

    @BindView(R.id.flowlayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.btn_save)
    TextView mBtnSave;
    @BindView(R.id.btn_reset_filter)
    TextView mBtnResetFilter;

    /**
     * Called by the save button after the selection is written into mEmpRequestParams; may be
     * null.
     */
    OnSelectedListener mSelectedListener;
    /**
     * The caller's params object, read by setEmpRequestParams and written by save and reset.
     */
    EmpRequestParams mEmpRequestParams;
    /**
     * 目前以后的行业 岗位 职位
     */
    List<JobCategory> mJobCategories;
    /**
     * Raw comma-separated uid string last read from the params, for example "12,34".
     */
    private String mJobType;

    private SelectMultiIntentIndustryAdapter mMultiIntentIndustryAdapter;
    private SelectMultiIntentPerfessionAdapter mMultiIntentPerfessionAdapter;
    private SelectMultiIntentJobAdapter mMultiIntentJobAdapter;

    /**
     * Current selection of job-level categories; the same list object is handed to all three
     * adapters and drives the tag row.
     */
    protected ArrayList<JobCategory> mSelectJobCategorys;


    public SelectJobCategoryFilterViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_jobcategory_filter_viewholder;
    }

    @Override
    protected void initView() {
        // Created here because setEmpRequestParams and every click handler read or change it.
        mSelectJobCategorys = new ArrayList<>();
        mMultiIntentIndustryAdapter = new SelectMultiIntentIndustryAdapter(null);
        mRvIndustry.setLayoutManager(new LinearLayoutManager(mContext));
        mRvIndustry.setAdapter(mMultiIntentIndustryAdapter);
        mMultiIntentIndustryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks for the first selected job under the clicked industry. If one is found,
                // its profession is marked and that profession's jobs are shown; otherwise the
                // first profession's jobs are shown.
                JobCategory jobCategory = (JobCategory) adapter.getData().get(position);
                mMultiIntentIndustryAdapter.notifyDataSetChanged();

                // isSet carries a match out of all three nested loops at once.
                boolean isSet = false;
                for (JobCategory jobC : mSelectJobCategorys) {
                    List<JobCategory> workkindSub = jobCategory.getSub();
                    for (JobCategory work : workkindSub) {
                        List<JobCategory> sub = work.getSub();
                        for (JobCategory subJob : sub) {
                            if (subJob.getUid() == jobC.getUid()) {
                                mMultiIntentPerfessionAdapter.setSelectJobCategory(work);
                                mMultiIntentJobAdapter.setNewData(work.getSub());
                                mRvJob.scrollToPosition(0);
                                isSet = true;
                                break;
                            }
                        }
                        if (isSet) {
                            break;
                        }
                    }
                    if (isSet) {
                        break;
                    }
                }
                // The profession list always switches to the clicked industry, whether or not a
                // match was found.
                mMultiIntentPerfessionAdapter.setNewData(jobCategory.getSub());
                mRvPerfession.scrollToPosition(0);
                if (!isSet) {
                    // Requires the clicked industry to have at least one profession.
                    mMultiIntentJobAdapter.setNewData(jobCategory.getSub().get(0).getSub());
                    mRvJob.scrollToPosition(0);
                }
                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        mRvPerfession.setLayoutManager(new LinearLayoutManager(mContext));
        mMultiIntentPerfessionAdapter = new SelectMultiIntentPerfessionAdapter(null);
        mRvPerfession.setAdapter(mMultiIntentPerfessionAdapter);
        mMultiIntentPerfessionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobCategory jobCategory = (JobCategory) adapter.getData().get(position);
                // Marks the clicked profession and swaps the job list to its children; the
                // selection itself is unchanged.
                mMultiIntentPerfessionAdapter.setSelectJobCategory(jobCategory);
                mMultiIntentPerfessionAdapter.notifyDataSetChanged();
                mMultiIntentJobAdapter.setNewData(jobCategory.getSub());
            }
        });

        mRvJob.setLayoutManager(new LinearLayoutManager(mContext));
        mMultiIntentJobAdapter = new SelectMultiIntentJobAdapter(null);
        mMultiIntentJobAdapter.setSelectJobCategorys(mSelectJobCategorys);
        mRvJob.setAdapter(mMultiIntentJobAdapter);
        mMultiIntentJobAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobCategory jobCategory = (JobCategory) adapter.getData().get(position);
                // Toggles the clicked job in the selection, subject to the three-item limit.
                notifyLayoutState(jobCategory);
            }
        });

        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                StringBuilder nameBuilder = new StringBuilder();
                // Joins uids and names in selection order with commas, so uids 12 and 34 with
                // names A and B give "12,34" and "A,B". An empty selection gives two empty
                // strings.
                for (int i = 0; i < mSelectJobCategorys.size(); i++) {
                    if (i == 0) {
                        stringBuilder.append(mSelectJobCategorys.get(i).getUid());
                        nameBuilder.append(mSelectJobCategorys.get(i).getName());
                    } else {
                        stringBuilder.append(",").append(mSelectJobCategorys.get(i).getUid());
                        nameBuilder.append(",").append(mSelectJobCategorys.get(i).getName());
                    }
                }
                mEmpRequestParams.setJobCategorys(stringBuilder.toString());
                mEmpRequestParams.setJobCategoryNames(nameBuilder.toString());
                if (mSelectedListener != null) mSelectedListener.onSelected();
            }
        });

        mBtnResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the uid string and reloading through setEmpRequestParams empties the
                // selection, rebuilds the tags and resets all three lists. The listener is not
                // called, and the name string keeps its old value.
                mEmpRequestParams.setJobCategorys("");
                setEmpRequestParams(mEmpRequestParams);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the industry, profession and job tree that setEmpRequestParams matches uids
        // against.
        mJobCategories = AppDataProvider.getInstance().getJobCategorys();
    }

    public void setEmpRequestParams(EmpRequestParams pEmpRequestParams) {
        // Starts from an empty selection so repeated calls do not pile up entries.
        mSelectJobCategorys.clear();
        mEmpRequestParams = pEmpRequestParams;
        mJobType = mEmpRequestParams.getJobCategorys();
        String[] split = mJobType.split(",");
        // Only third-level entries are matched, by comparing the decimal string of each uid with
        // each split token.
        if (!AppTextHelper.isEmpty(mJobType)) {
            for (JobCategory category : mJobCategories) {
                for (JobCategory profession : category.getSub()) {
                    for (JobCategory jobCategory : profession.getSub()) {
                        for (String s : split) {
                            if (String.valueOf(jobCategory.getUid()).equals(s)) {
                                mSelectJobCategorys.add(jobCategory);
                            }
                        }
                    }
                }
            }
        }
        // Tags are rebuilt before the adapters get their new data.
        notifySelectLabelsChanged();
        mMultiIntentIndustryAdapter.setSelectJobCategorys(mSelectJobCategorys);
        mMultiIntentIndustryAdapter.setNewData(mJobCategories);

        mMultiIntentPerfessionAdapter.setSelectJobCategorys(mSelectJobCategorys);
        // The profession and job lists reset to the first industry and its first profession, so
        // the tree needs at least one industry that has a profession.
        mMultiIntentPerfessionAdapter.setNewData(mJobCategories.get(0).getSub());
        mMultiIntentJobAdapter.setSelectJobCategorys(mSelectJobCategorys);
        mMultiIntentJobAdapter.setNewData(mJobCategories.get(0).getSub().get(0).getSub());
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Inflates one tag for a selected job without attaching it, so the caller has to add it to the
     * FlowLayout. Tapping the tag removes that job from the selection and redraws the lists and
     * tags.
     */
    protected View generateTagView(final JobCategory jobCategory, final FlowLayout parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.intent_job_select_label_item,
                parent, false);
        TextView button = (TextView) view.findViewById(R.id.tv);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectJobCategorys.remove(jobCategory);
                mMultiIntentIndustryAdapter.notifyDataSetChanged();
                mMultiIntentPerfessionAdapter.notifyDataSetChanged();
                mMultiIntentJobAdapter.notifyDataSetChanged();
                notifySelectLabelsChanged();
            }
        });
        button.setText(jobCategory.getName());
        return view;
    }

    /**
     * select_label 布局是否填充
     */
    private boolean isSelectFill() {
        // True once three jobs are selected, the most notifyLayoutState allows.
        return mSelectJobCategorys.size() >= 3;
    }

    /**
     * id标签数据发生变化
     */
    public void notifySelectLabelsChanged() {
        // The row is rebuilt from scratch each time, so the tags always follow list order.
        mFlowLayout.removeAllViews();
        for (JobCategory jobCategory : mSelectJobCategorys) {
            mFlowLayout.addView(generateTagView(jobCategory, mFlowLayout));
        }
        // Shows the count against the limit; with two selected it reads "已选择 ( 2/3 )".
        mTvSelectCount.setText(String.format("已选择 ( %s/3 )", mSelectJobCategorys.size()));
    }

    /**
     * A selected job is removed. Otherwise any selected children or parents of it are dropped
     * first, and it is added only if fewer than three remain.
     */
    public void notifyLayoutState(JobCategory jobCategory) {
        if (mSelectJobCategorys.contains(jobCategory)) {
            mSelectJobCategorys.remove(jobCategory);
        } else {
            Iterator<JobCategory> iter = mSelectJobCategorys.iterator();
            while (iter.hasNext()) {
                JobCategory category = iter.next();
                // Drops selected entries that are children of the clicked one.
                if (jobCategory.getSub().contains(category)) {
                    iter.remove();
                }
            }

            Iterator<JobCategory> iter2 = mSelectJobCategorys.iterator();
            while (iter2.hasNext()) {
                JobCategory category = iter2.next();
                // Drops selected entries whose children include the clicked one, so a parent and
                // its child are not both kept.
                if (category.getSub().contains(jobCategory)) {
                    iter2.remove();
                }
            }

            // Checked after the removals, so a parent can be replaced: with [A, B, C] where C is
            // the parent of the clicked X, C goes, the size falls to 2 and X is added. When the
            // list is full, the method returns here without redrawing.
            if (isSelectFill()) {
                AppToastHelper.show("最多选择3个职位类别");
                return;
            }
            mSelectJobCategorys.add(jobCategory);
        }
        notifySelectLabelsChanged();
        mMultiIntentIndustryAdapter.notifyDataSetChanged();
        mMultiIntentPerfessionAdapter.notifyDataSetChanged();
        mMultiIntentJobAdapter.notifyDataSetChanged();
    }

    public void setSelectedListener(OnSelectedListener pSelectedListener) {
        mSelectedListener = pSelectedListener;
    }

    /**
     * Notified by the save button once the params hold the new uid and name strings.
     */
    public interface OnSelectedListener {
        void onSelected();
    }

}
