/*
 * Lets the user pick one of their resumes and apply with it to the job described by the
 * JobApplyInfo argument. getContentData asks the view model for resumes tied to that job's sn, and
 * the list observer loads them into ResumeApplyAdapter. Tapping a row's check icon stores the
 * choice in mMyResumeItem. The apply button then calls applyJob, and the apply-state observer
 * broadcasts success and chooses between chat, a result screen or a prompt dialog. Each exit path
 * here sets RESULT_OK before finishing the activity.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.MyResumeItem;
import bczp.activity.data.bean.MyResumeList;
import bczp.activity.ui.personal.resume.activity.JobApplyActivity;
import bczp.activity.ui.personal.resume.activity.JobApplyInfo;
import bczp.activity.ui.personal.resume.activity.JobApplyResultActivity;
import bczp.activity.ui.personal.resume.activity.ResumeEditActivity;
import bczp.activity.ui.personal.resume.activity.ResumeManageActivity1;
import bczp.activity.ui.personal.resume.adapter.ResumeApplyAdapter;
import bczp.activity.ui.personal.resume.bean.SendAutoReplyMessage;
import bczp.activity.ui.personal.resume.viewmodel.ResumeAppliedViewModel;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.activity.TIMChatActivity;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class JobApplyFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeAppliedViewModel> {

    @BindView(R.id.ll_action_applyjob)
    RoundTextView mLLActionApplyJob;
    @BindView(R.id.check_send_im_resume)
    CheckBox mCheckSendIMResume;
    /**
     * Read in initArguments and never null-checked; getContentData, the apply button and the apply
     * observer all dereference it.
     */
    private JobApplyInfo mJobApplyInfo;
    /**
     * Stays null until a check icon is tapped. The apply button refuses to send while it is null,
     * and the dialog's greeting button reuses whatever was last chosen.
     */
    private MyResumeItem mMyResumeItem;

    public static JobApplyFragment newInstance(Bundle args) {
        JobApplyFragment fragment = new JobApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pressing back reports RESULT_OK to the caller and finishes, whether or not an application
     * was sent.
     */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
        return AppTurnBackHelper.BackPress.CANCEL;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no rows; the resume-list observer supplies the data through setNewData.
        return new ResumeApplyAdapter(null);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Uses the same key that JobApplyActivity.show writes, so the Serializable comes back as
        // the JobApplyInfo it was.
        mJobApplyInfo = (JobApplyInfo) bundle.getSerializable(JobApplyActivity.ARGUMENT_CLASS_JOBAPPLYINFO);
        XLog.e(GsonConvert.toJson(mJobApplyInfo));
    }

    @Override
    protected void initView() {
        super.initView();
        // mRightTitle comes from the base title layout; here it becomes a link to resume
        // management.
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("管理简历");
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeManageActivity1.show(getActivity());
            }
        });

        // Inflated with a null parent and registered as the page's empty state; its button leads
        // to the same resume management screen as the title link.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.apply_job_empty_page, null);
        TextView tvGuide = emptyView.findViewById(R.id.tv_guide);
        tvGuide.setText(Html.fromHtml("亲，赶紧创建<font color='#FF9900'>全职简历</font>抢占工作机会.机会总是留给有准备的人"));
        TextView btnAddResume = emptyView.findViewById(R.id.btn_add_resume);
        btnAddResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeManageActivity1.show(getActivity());
            }
        });
        mMultiplePageView.setEmptyView(emptyView);

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the check icon records the resume used for applying. A tap that opens the
                // editor leaves that choice as it is.
                MyResumeItem item = (MyResumeItem) adapter.getData().get(position);
                if (view.getId() == R.id.iv_check) {
                    mMyResumeItem = item;
                    ((ResumeApplyAdapter) mBaseAdapter).setSelectMyResumeItem(mMyResumeItem);
                    // Rebinds all rows so each one redraws against the new selection, not just the
                    // tapped row.
                    mBaseAdapter.notifyDataSetChanged();
                }
                if (view.getId() == R.id.ll_item) {
                    ResumeEditActivity.show(getActivity(), String.valueOf(item.getResSn()));
                }
            }
        });
        mLLActionApplyJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until some resume has been checked.
                if (mMyResumeItem == null) {
                    AppToastHelper.error("请选择简历");
                    return;
                }
                // Checked path: the apply request goes out first. When the enterprise sn is
                // non-empty, the auto reply is sent and chat opens at once, without waiting for
                // the apply result.
                if (mCheckSendIMResume.isChecked()) {
                    mViewModel.applyJob(String.valueOf(mMyResumeItem.getResSn()), mJobApplyInfo.getJobSn());
                    if (!AppTextHelper.isEmpty(mJobApplyInfo.getEntSn())) {
                        SendAutoReplyMessage bean = new SendAutoReplyMessage();
                        bean.setJobSn(mJobApplyInfo.getJobSn());
                        bean.setResSn(String.valueOf(mMyResumeItem.getResSn()));
                        bean.setUserId(AppAccountHelper.getIMID());
                        bean.setToUserId(mJobApplyInfo.getEntSn());
                        bean.setUserName(mJobApplyInfo.getEntName());
                        mViewModel.sendAutoReplyMessageInfo(bean);

                        TIMChatInfo timChatInfo = new TIMChatInfo();
                        // The chat id is the enterprise sn with an ent prefix, so an enterprise sn
                        // of 42 gives ent42.
                        timChatInfo.setId("ent" + mJobApplyInfo.getEntSn());
                        timChatInfo.setChatName(mJobApplyInfo.getEntName());
                        TIMChatActivity.show(JobApplyFragment.this.getActivity(), timChatInfo);
                    }
                } else {
                    // The unchecked path only applies; whether to offer a greeting is decided when
                    // the apply state arrives.
                    mViewModel.applyJob(String.valueOf(mMyResumeItem.getResSn()), mJobApplyInfo.getJobSn());
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Each emission replaces every row with the latest list.
        mViewModel.getMyResumeMutableLiveData().observe(this, new Observer<MyResumeList>() {
            @Override
            public void onChanged(MyResumeList myResumeList) {
                mBaseAdapter.setNewData(myResumeList.getDatas());
            }
        });
        // The emitted value is used as the resume id passed to JobApplyResultActivity.
        mViewModel.getApplyJobStateLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(final String mResumeId) {
                // Broadcast on the APPLY_JOB_SUCCESS key before any branch, so listeners hear of
                // success on every route.
                LiveEventBus.get("APPLY_JOB_SUCCESS").post(true);
                // There are four cases. Checked with an enterprise sn just finishes, since chat
                // opened at click time. Checked without one shows the result screen. Unchecked
                // with one offers the greeting dialog. Unchecked without one shows the result
                // screen. The checkbox is read again here, so toggling it after the click changes
                // the route.
                if (mCheckSendIMResume.isChecked()) {
                    if (AppTextHelper.isEmpty(mJobApplyInfo.getEntSn())) {
                        JobApplyResultActivity.show(getContext(), mJobApplyInfo.getJobSn(), mResumeId);
                    }
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    if (!AppTextHelper.isEmpty(mJobApplyInfo.getEntSn())) {
                        //已发送简历，且可聊天
                        final AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                        appBaseConfirmDialog.title("简历投递成功！");
                        appBaseConfirmDialog.content("向对方打个招呼，HR会更快回复哦~");
                        appBaseConfirmDialog.btnText("取消", "打个招呼");
                        // The first listener only dismisses and finishes; the second sends the
                        // greeting, opens chat and then finishes.
                        appBaseConfirmDialog.setOnBtnClickL(
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        appBaseConfirmDialog.dismiss();
                                        getActivity().setResult(Activity.RESULT_OK);
                                        getActivity().finish();
                                    }
                                },
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        appBaseConfirmDialog.dismiss();
                                        // This sends the same auto reply as the checked path,
                                        // built from the last checked resume.
                                        SendAutoReplyMessage bean = new SendAutoReplyMessage();
                                        bean.setJobSn(mJobApplyInfo.getJobSn());
                                        bean.setResSn(String.valueOf(mMyResumeItem.getResSn()));
                                        bean.setUserId(AppAccountHelper.getIMID());
                                        bean.setToUserId(mJobApplyInfo.getEntSn());
                                        bean.setUserName(mJobApplyInfo.getEntName());
                                        mViewModel.sendAutoReplyMessageInfo(bean);

                                        TIMChatInfo timChatInfo = new TIMChatInfo();
                                        timChatInfo.setId("ent" + mJobApplyInfo.getEntSn());
                                        timChatInfo.setChatName(mJobApplyInfo.getEntName());
                                        TIMChatActivity.show(JobApplyFragment.this.getActivity(), timChatInfo);
                                        // The activity finishes right after starting chat, so
                                        // leaving chat does not return to this screen.
                                        getActivity().setResult(Activity.RESULT_OK);
                                        getActivity().finish();
                                    }
                                }
                        );
                        appBaseConfirmDialog.show();
                    } else {
                        JobApplyResultActivity.show(getContext(), mJobApplyInfo.getJobSn(), mResumeId);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }
            }
        });
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.job_apply_fragment;
    }

    @Override
    protected void getContentData() {
        // Loads resumes for this job's sn; results arrive through the list observer registered in
        // initLifeCycles.
        mViewModel.getResumeList(mJobApplyInfo.getJobSn());
    }
}
