/*
 * Presents, as a bottom sheet, the jobs posted by one enterprise account, chosen by an entSn and a
 * sub-account id. show stores the ids and opens the sheet; initData recovers them from the
 * arguments when needed and asks HeadHunterViewModel for the jobs; the observer from
 * initLifeCycles shows either an empty page or the list. Tapping a row opens job details, and the
 * apply button opens the application screen after a login check.
 */
package bczp.activity.ui.personal.headhunter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.data.bean.EntJobItem;
import bczp.activity.data.bean.EntJobList;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.personal.resume.activity.JobApplyActivity;
import bczp.activity.ui.personal.resume.activity.JobApplyInfo;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseBottomSheetDialogFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.view.MultiplePageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class HeadHunterJobListDialog extends BaseBottomSheetDialogFragment<HeadHunterViewModel> {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.multiplepageview)
    MultiplePageView mMultiplePageView;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    /**
     * Created and attached in initView, and used by the observer and both click listeners.
     */
    HeadHunterJobListAdapter mAdapter;

    /**
     * Ids as Strings, set by setData from show or from the arguments in initData; mEntSn is also
     * the enterprise an application is filed under.
     */
    public String mEntSn;
    public String mSubEntAccountId;

    public static void show(FragmentManager fragmentManager, String tag, String entSn, String subEntAccountId) {
        HeadHunterJobListDialog fragment = new HeadHunterJobListDialog();
        // The ids are stored in plain fields and in the fragment arguments before the dialog is
        // shown. initData reads them to build the request.
        fragment.setData(entSn, subEntAccountId);
        Bundle args = new Bundle();
        args.putString("entSn", entSn);
        args.putString("subEntAccountId", subEntAccountId);
        fragment.setArguments(args);
        fragment.show(fragmentManager, tag);
    }

    public void setData(String entSn, String subEntAccountId) {
        mEntSn = entSn;
        mSubEntAccountId = subEntAccountId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.head_hunter_job_list_dialog;
    }

    @Override
    public void initView() {
        super.initView();

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new HeadHunterJobListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's getJobSn is the only value passed to the job detail screen.
                JobDetailActivity.show(getActivity(), mAdapter.getItem(position).getJobSn());
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_apply_job) {
                    EntJobItem item = mAdapter.getItem(position);
                    // Goes on only when AppAccountHelper.triggerlogin returns true; otherwise the
                    // tap does nothing more here.
                    if (AppAccountHelper.triggerlogin(getActivity(), true)) {
                        JobApplyInfo jobApplyInfo = new JobApplyInfo();
                        // The enterprise id comes from the dialog's mEntSn, while the job id comes
                        // from the tapped row.
                        jobApplyInfo.setEntSn(mEntSn);
                        jobApplyInfo.setJobSn(item.JobSn);
                        JobApplyActivity.show(getActivity(), jobApplyInfo);
                    }
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getEntJobListLiveData().observe(this, new Observer<EntJobList>() {
            @Override
            public void onChanged(EntJobList entJobList) {
                // An empty job list switches the MultiplePageView to its empty state; otherwise
                // content is shown and the adapter's data replaced.
                if (AppCollectionHelper.isEmpty(entJobList.getJobData())) {
                    mMultiplePageView.showEmpty();
                } else {
                    mMultiplePageView.showContent();
                    mAdapter.setNewData(entJobList.getJobData());
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Fields are lost when the system recreates the fragment but its arguments are kept, so
        // both-null fields are refilled from the arguments; if only one field is null, neither is
        // touched.
        if (mEntSn == null && mSubEntAccountId == null && getArguments() != null) {
            setData(getArguments().getString("entSn"), getArguments().getString("subEntAccountId"));
        }
        // The request goes out with whatever ids are now set; the result comes back through
        // getEntJobListLiveData.
        mViewModel.getEntAccountPostJobs(mEntSn, mSubEntAccountId);
    }
}
