/*
 * Shows one interview notice to the job seeker and lets them act on it. getContentData passes the
 * notice taken from the arguments to InterviewNoticeViewModel. The detail observer then fills the
 * views and stores the returned notice in mInterViewNotice, and every click handler reads that
 * field at click time. The change button asks for reply options, and the reply-list observer turns
 * them into an InterviewReplyDialog. The chosen reply reaches refuseInterview either directly or,
 * for the free-text option, through AppBlankSpacesLargeActivity and onActivityResult. A
 * "CHANGE_INTERVIEW_STATE" event on LiveEventBus reloads the content.
 */
package bczp.activity.ui.personal.interview.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.im.activity.IMJumpHelper;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.personal.interview.InterviewReplyDialog;
import bczp.activity.ui.personal.interview.activity.InterviewNoticeDetailActivity;
import bczp.activity.ui.personal.interview.data.InterViewNotice;
import bczp.activity.ui.personal.interview.data.InterviewReplyData;
import bczp.activity.ui.personal.interview.viewmodel.InterviewNoticeViewModel;
import bczp.activity.ui.tim.TIMChatInfo;

import butterknife.BindView;

import cn.cytaria.framework.base.AppBlankSpacesLarge;
import cn.cytaria.framework.base.AppBlankSpacesLargeActivity;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.utils.AppImageHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

public class InterviewNoticeDetailFragment extends BaseDetailFragment<InterviewNoticeViewModel> {
    /**
     * Starts as the notice from the arguments and is replaced by each detail result. Handlers read
     * it when clicked, so they always see the latest copy.
     */
    private InterViewNotice mInterViewNotice;
    /**
     * Request code for the free-text reply editor; onActivityResult matches on it to recognise the
     * returned text.
     */
    public static int ARGUMENT_REQUEST_CODE_INTERVIEW_REPLY_OHTER=1;

    @BindView(R.id.ll_info)
    ConstraintLayout mLLInfo;
    @BindView(R.id.iv_ent_logo)
    ImageView mIvEntLogo;
   @BindView(R.id.tv_ent_name)
    TextView mTvEntName;
    @BindView(R.id.tv_ent_contact_people)
    TextView mTvEntContactPeople;
   @BindView(R.id.tv_interview_state)
    TextView mTvInterviewState;

    @BindView(R.id.tv_interview_job)
    TextView mTvInterviewJob;
    @BindView(R.id.tv_interview_time)
    TextView mTvInterviewTime;
    @BindView(R.id.tv_interview_address)
    TextView mTvInterviewAddress;
    @BindView(R.id.tv_other_requirement)
    TextView mTvOtherRequirement;


    @BindView(R.id.ll_jump_jobdetail)
    LinearLayout mLLJumpJobDetail;
    @BindView(R.id.ll_jump_im)
    TextView mLLJumpIm;
    @BindView(R.id.ll_jump_phone)
    TextView mLLJumpPhone;
    @BindView(R.id.ll_action_change_interview)
    TextView mLLActionChangeInterviweNotice;
    @BindView(R.id.tv_status_content)
    TextView mTvStatusContent;

    /**
     * The args must carry an InterViewNotice under
     * InterviewNoticeDetailActivity.ARGUMENT_CLASS_INTERVIEW_NOTICE, because initArguments casts
     * that entry.
     */
    public static InterviewNoticeDetailFragment newInstance(Bundle args) {
        InterviewNoticeDetailFragment fragment = new InterviewNoticeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // The click listeners below touch the bound views, so the views must already be bound when
        // this method runs.
        mInterViewNotice= (InterViewNotice) arguments.getSerializable(InterviewNoticeDetailActivity.ARGUMENT_CLASS_INTERVIEW_NOTICE);
        mLLJumpPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty phone shows an error toast. Otherwise a confirm dialog shows the number
                // and offers to dial it.
                if(AppTextHelper.isEmpty(mInterViewNotice.getContactPhone())){
                    AppToastHelper.error("该企业暂无联系电话");
                }else{
                    AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                    appBaseConfirmDialog.setTitle("联系电话");
                    appBaseConfirmDialog.content(mInterViewNotice.getContactPhone());
                    appBaseConfirmDialog.btnText("拨打电话", "取消");
                    appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            // ACTION_DIAL opens the dialer with the number filled in, so the user
                            // still places the call; for example, a phone of 12345 becomes the URI
                            // tel:12345.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mInterViewNotice.getContactPhone()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            appBaseConfirmDialog.dismiss();;
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            appBaseConfirmDialog.dismiss();
                        }
                    });
                    appBaseConfirmDialog.show();
                }
            }
        });


        mLLJumpIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TIMChatInfo timChatInfo = new TIMChatInfo();
                // The chat id and the enterprise sn both get the "ent" prefix; an entSn of 1024
                // yields "ent1024" for each.
                timChatInfo.setId("ent"+ mInterViewNotice.getEntSn());
                timChatInfo.setChatName(mInterViewNotice.getEntName());
                timChatInfo.setEntSn("ent"+ mInterViewNotice.getEntSn());
                IMJumpHelper.jumpTIMChatActivity(getActivity(), timChatInfo);
            }
        });


        // Both jumps pass only an sn from the current notice; the target screens load their own
        // details from it.
        mLLJumpJobDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JobDetailActivity.show(getActivity(), mInterViewNotice.getJobSn());
            }
        });
        mLLInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EntDetailActivity.show(getActivity(), mInterViewNotice.getEntSn());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Runs each time the reply options arrive. The dialog is built here rather than in the
        // change button's click handler.
        mViewModel.getInterviewReplyListLiveData().observe(this, new Observer<ArrayList<InterviewReplyData>>() {
            @Override
            public void onChanged(ArrayList<InterviewReplyData> dataInfos) {
                // Without a loaded notice there is nothing to reply to, so the options are
                // ignored.
                if(mInterViewNotice!=null){
                    ArrayList<DataInfo> datas=new ArrayList<>();
                    // Each reply option becomes a DataInfo whose name is its text and whose id is
                    // its numeric id as a string; an id of 3 becomes "3", which the listeners
                    // below single out.
                    for (InterviewReplyData interviewReplyData:dataInfos){
                        DataInfo dataInfo=new DataInfo();
                        dataInfo.setName(interviewReplyData.getText());
                        dataInfo.setId(String.valueOf(interviewReplyData.getId()));
                        datas.add(dataInfo);
                    }
                    InterviewReplyDialog interviewReplyDialog=new InterviewReplyDialog(getActivity());
                    interviewReplyDialog.setDataInfos(datas);
                    interviewReplyDialog.showBottom(false);
                    interviewReplyDialog.setOnDataInfoSelectListener(new InterviewReplyDialog.OnDataInfoSelectListener() {
                        @Override
                        public void onDataInfoSelect(DataInfo dataInfo) {
                            // Picking option "3" does not wait for confirmation. It opens a
                            // required text editor capped at 200 characters and closes the dialog,
                            // and the text comes back through onActivityResult.
                            if("3".equals(dataInfo.getId())){
                                AppBlankSpacesLarge appBlankSpacesLarge=new AppBlankSpacesLarge();
                                appBlankSpacesLarge.setBlankSpacesName("回复内容");
                                appBlankSpacesLarge.setBlankSpacesValue("");
                                appBlankSpacesLarge.setBlankSpacesValueMaxCount(200);
                                appBlankSpacesLarge.setBlankSplacesHint("请填写回复内容，如：无法按通知时间参加面试，可以改成星期一上午9点吗？");
                                appBlankSpacesLarge.setBlankSpacesRequire(true);
                                // mFragment is passed so that the result is delivered to this
                                // fragment's onActivityResult under the reply request code.
                                AppBlankSpacesLargeActivity.show(mFragment,ARGUMENT_REQUEST_CODE_INTERVIEW_REPLY_OHTER,appBlankSpacesLarge);
                                interviewReplyDialog.dismiss();
                            }
                        }

                        @Override
                        public void onBottomSelect() {

                        }

                        @Override
                        public void onDataInfoConfirm(DataInfo selectInfo) {
                            // Confirming any other option refuses with that option's text as the
                            // reply. Confirming "3" only closes the dialog, because its text comes
                            // from the editor instead.
                            if(!"3".equals(selectInfo.getId())){
                                mViewModel.refuseInterview(mInterViewNotice,selectInfo.getName());
                            }
                            interviewReplyDialog.dismiss();
                        }
                    });
                    interviewReplyDialog.show();
                }

            }
        });
        mViewModel.getInterviewDetailLiveData().observe(this, new Observer<InterViewNotice>() {
            @Override
            public void onChanged(InterViewNotice interViewNotice) {
                // Stores the fresh notice first, so the handlers above and the reply flow act on
                // the reloaded data.
                mInterViewNotice=interViewNotice;
                AppImageHelper.setEntFaceImageViewSrc(getContext(), mIvEntLogo, mInterViewNotice.getEntLogo());
                mTvEntName.setText(mInterViewNotice.getEntName());
                mTvInterviewState.setText(mInterViewNotice.getInterviewStatus());
                mTvEntContactPeople.setText(mInterViewNotice.getContactPeople());
                // The job line joins name and salary with one space. The time line joins the date
                // and its extra part with no separator, so any spacing must already be in the
                // values.
                mTvInterviewJob.setText(mInterViewNotice.getJobName()+" "+mInterViewNotice.getSalary());
                mTvInterviewTime.setText(mInterViewNotice.getIvDate()+ mInterViewNotice.getIvDateMore());
                mTvInterviewAddress.setText(mInterViewNotice.getIvAddr());
                mTvOtherRequirement.setText(mInterViewNotice.getIvMess());

                // When the status is "求职者拒绝", the reply content is shown with its "求职者回复：" prefix
                // coloured #666666. The state label is then replaced by "已拒绝" instead of the raw
                // status.
                if("求职者拒绝".equals(mInterViewNotice.getInterviewStatus())){
                    mTvStatusContent.setVisibility(View.VISIBLE);
                    mTvStatusContent.setText(SpanableHelper.setLightKeyWord(Color.parseColor("#666666"),String.format("求职者回复：%s",mInterViewNotice.getStatusContent()),"求职者回复："));
                    mTvInterviewState.setText("已拒绝");
                }else{
                    mTvStatusContent.setVisibility(View.GONE);
                }
                // The change action is offered only while the status is none of "已结束", "已取消" or
                // "求职者拒绝"; any other value, including an unknown one, shows it.
                if(!"已结束".equals(mInterViewNotice.getInterviewStatus())
                        &&!"已取消".equals(mInterViewNotice.getInterviewStatus())
                        &&!"求职者拒绝".equals(mInterViewNotice.getInterviewStatus())){
                    mLLActionChangeInterviweNotice.setVisibility(View.VISIBLE);
                    // The click only requests the reply options; the reply-list observer builds
                    // the dialog when the options arrive.
                    mLLActionChangeInterviweNotice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mViewModel.getReplyList();
                        }
                    });
                }else{
                    mLLActionChangeInterviweNotice.setVisibility(View.GONE);
                }
            }
        });
        // The event's Boolean value is ignored, and any post under this key triggers a full
        // reload.
        LiveEventBus.get("CHANGE_INTERVIEW_STATE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getRefreshContent();
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.interview_notice_detail_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Sends the notice held in mInterViewNotice, which is the argument copy at first and the
        // latest loaded copy after that.
        mViewModel.getInterviewDetail(mInterViewNotice);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or any other non-OK result leaves the interview unchanged.
        if(resultCode!=Activity.RESULT_OK){
            return;
        }
        if(requestCode==ARGUMENT_REQUEST_CODE_INTERVIEW_REPLY_OHTER){
            // The editor returns its text under "blank_spaces_large_value". Empty text is rejected
            // with a toast instead of being sent as the reply.
            String content=data.getStringExtra("blank_spaces_large_value");
            if(AppTextHelper.isEmpty(content)){
                AppToastHelper.error("回复内容不能为空");
            }else{
                mViewModel.refuseInterview(mInterViewNotice,content);
            }
        }

    }
}
