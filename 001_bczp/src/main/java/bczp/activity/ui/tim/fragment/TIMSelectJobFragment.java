/*
 * Lets the user pick one of their jobs to send into an IM chat, then hands off to
 * TIMSendResumeActivity and passes its OK result back to the hosting activity. initArguments reads
 * the TIMChatInfo that getContentData later uses to request the job list for that chat id. The
 * observer set up in initLifeCycles reorders the returned jobs so that ones the account has
 * visited come first. Item clicks store the selected job, and the send button builds a
 * TIMCommunicateJobMsg from it, attaches it to the chat info and starts the send-resume screen
 * with request code 1, which onActivityResult handles.
 */
package bczp.activity.ui.tim.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.dao.AppVisitEntity;
import bczp.activity.dao.AppVisitEntity_;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.im.adapter.IMSendJobAdapter;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.TIMConfig;
import bczp.activity.ui.tim.activity.TIMSendResumeActivity;
import bczp.activity.ui.tim.data.TIMCommunicateJobMsg;
import bczp.activity.ui.tim.data.TIMSendJobMsg;
import bczp.activity.ui.tim.viewmodel.TIMViewModel;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.RoundConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class TIMSelectJobFragment extends BaseRvListNoRefreshAndMoreFragment<TIMViewModel> {
    @BindView(R.id.root_layout)
    RoundConstraintLayout mRootLayout;
    @BindView(R.id.ll_content)
    LinearLayout mLLContent;
    @BindView(R.id.iv_title_close)
    ImageView mIvTitleClose;
    @BindView(R.id.ll_action_send_im_resume)
    RoundTextView mLLActionSendIMResume;


    /**
     * Set from the arguments in initArguments; getContentData and the send button dereference it,
     * so the arguments must carry it under ARGUMENT_CLASS_TIMCHAT_INFO.
     */
    public TIMChatInfo mTIMChatInfo;
    /**
     * Null until an item is tapped; the send button refuses to proceed while it is null.
     */
    TIMSendJobMsg mSelectIMSendJob;

    public static TIMSelectJobFragment newInstance(Bundle args) {
        TIMSelectJobFragment fragment = new TIMSelectJobFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Empty view shown by the base multiple-page view when the list has no items.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.im_send_job_empty_page, null);
        mMultiplePageView.setEmptyView(emptyView);

        // A blank 60dp footer leaves space below the last job.
        View view = new View(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.dpToPx(getContext(), 60)));
        mBaseAdapter.addFooterView(view);

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectIMSendJob = (TIMSendJobMsg) adapter.getData().get(position);
                ((IMSendJobAdapter) mBaseAdapter).setSelectIMSendJob(mSelectIMSendJob);
                mBaseAdapter.notifyDataSetChanged();
                mLLActionSendIMResume.getDelegate().setBackgroundColor(getResources().getColor(R.color.app_primary_color));
            }
        });

        mIvTitleClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Taps on the root layout that no child consumes also close the activity, the same as the
        // close icon does.
        mRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mLLActionSendIMResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a toast and stops when no job has been chosen.
                if (mSelectIMSendJob == null) {
                    AppToastHelper.show("请选择职位");
                    return;
                }

                TIMCommunicateJobMsg imCommunicateJobMsg = new TIMCommunicateJobMsg();
                imCommunicateJobMsg.setJobSn(mSelectIMSendJob.getJobSN());
                imCommunicateJobMsg.setJobSalary(mSelectIMSendJob.getMoney());
                imCommunicateJobMsg.setJobName(mSelectIMSendJob.getJobName());
                // Only chat ids starting with "ent" yield an enterprise number, so "ent123" gives
                // "123"; for any other id entSn is left unset.
                if (mTIMChatInfo.getId().startsWith("ent")) {
                    imCommunicateJobMsg.setEntSn(mTIMChatInfo.getId().replace("ent", ""));
                }

                mTIMChatInfo.setIMChatJob(imCommunicateJobMsg);

                // Request code 1 must match the case handled in onActivityResult.
                TIMSendResumeActivity.show(TIMSelectJobFragment.this, 1, imCommunicateJobMsg);
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new IMSendJobAdapter(null);
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);

        mTIMChatInfo = (TIMChatInfo) arguments.getSerializable(TIMConfig.ARGUMENT_CLASS_TIMCHAT_INFO);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getIMChatJobsLiveData().observe(this, new Observer<ArrayList<TIMSendJobMsg>>() {
            @Override
            public void onChanged(ArrayList<TIMSendJobMsg> results) {
                // Fetches all app visit records for the current IM account, newest id first, each
                // time the job list changes.
                List<AppVisitEntity> find = ObjectBox.get().boxFor(AppVisitEntity.class).query()
                        .orderDesc(AppVisitEntity_.id)
                        .equal(AppVisitEntity_.accountId, AppAccountHelper.getIMID())
                        .build().find();

                // With no visits or no jobs, the list is shown in the order it arrived.
                if (AppCollectionHelper.isEmpty(find) || AppCollectionHelper.isEmpty(results)) {
                    mBaseAdapter.setNewData(results);
                } else {
                    ArrayList<TIMSendJobMsg> newSendJobs = new ArrayList<>();

                    // For each visit in id order, the first job with the same job number is
                    // flagged and moved into newSendJobs, so visited jobs lead in
                    // most-recent-visit order. For example, jobs [A, B, C] with visits for C then
                    // A give [C, A], and appending the rest gives [C, A, B].
                    for (AppVisitEntity visitEntity : find) {
                        for (TIMSendJobMsg result : results) {
                            if (result.getJobSN().equals(visitEntity.getName())) {
                                result.setCommunicateJob(true);
                                newSendJobs.add(result);
                                break;
                            }
                        }
                    }

                    // removeAll drops the moved jobs from results, so appending the remainder does
                    // not list them twice.
                    results.removeAll(newSendJobs);
                    newSendJobs.addAll(results);

                    mBaseAdapter.setNewData(newSendJobs);
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.im_send_job_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getIMSendJobs(mTIMChatInfo.getId());
    }


    @Override
    public void onResume() {
        super.onResume();
        // The from-bottom layout animation is loaded and scheduled on every resume, so it replays
        // each time the fragment returns to the foreground.
        LayoutAnimationController lac = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_from_bottom);
        mLLContent.setLayoutAnimation(lac);
        mLLContent.scheduleLayoutAnimation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1:
                // Passes the send-resume result, intent data included, to the hosting activity and
                // closes it.
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
                break;
        }
    }
}
