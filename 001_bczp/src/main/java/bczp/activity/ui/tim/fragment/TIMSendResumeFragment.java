/*
 * Lets the user pick an online resume, and optionally an attachment resume, to send in a job chat,
 * then hands both back to the calling activity as its result. The chat job arrives in the
 * arguments and decides whether the attachment section is shown. getContentData asks the view
 * model for both lists, and their LiveData observers fill the two adapters. Item clicks store the
 * current choices in fields that the send button reads. The send button, close icon and root
 * layout each finish the host activity, but only send sets RESULT_OK with extras.
 */
package bczp.activity.ui.tim.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.im.adapter.IMSendResumeAdapter;
import bczp.activity.ui.personal.resume.activity.ResumeManageActivity1;
import bczp.activity.ui.personal.resume.bean.ResumeAttach;
import bczp.activity.ui.tim.TIMConfig;
import bczp.activity.ui.tim.adapter.IMSendResumeAttachAdapter;
import bczp.activity.ui.tim.data.TIMChatSendAttachResume;
import bczp.activity.ui.tim.data.TIMCommunicateJobMsg;
import bczp.activity.ui.tim.data.TIMSendResumeMsg;
import bczp.activity.ui.tim.viewmodel.TIMViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.RoundConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the base list fragment's main adapter for online resumes and adds a second RecyclerView for
 * attachments, so two separate selections are tracked.
 */
public class TIMSendResumeFragment extends BaseRvListNoRefreshAndMoreFragment<TIMViewModel> {
    @BindView(R.id.root_layout)
    RoundConstraintLayout mRootLayout;
    @BindView(R.id.ll_content)
    LinearLayout mLLContent;
    @BindView(R.id.iv_title_close)
    ImageView mIvTitleClose;
    @BindView(R.id.rv_resume_attach)
    RecyclerView mRvAttach;
    @BindView(R.id.ll_action_send_im_resume)
    RoundTextView mLLActionSendIMResume;
    @BindView(R.id.tvTitleAttach)
    TextView tvTitleAttach;
    //聊天相关信息
    public TIMCommunicateJobMsg mIMChatJob;
    //选中的简历
    TIMSendResumeMsg mSelectImChatResume;
    //选中的附件简历
    ResumeAttach mSelectAttachResume;
    //附件简历
    IMSendResumeAttachAdapter mAttachAdapter;
    
    /**
     * The arguments must hold a serialized TIMCommunicateJobMsg under
     * TIMConfig.ARGUMENT_CLASS_TIMCHAT_JOB, because initArguments uses it right away without a
     * null check.
     */
    public static TIMSendResumeFragment newInstance(Bundle bundle) {
        TIMSendResumeFragment fragment = new TIMSendResumeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // This also touches bound views, so view binding must already have run before
        // initArguments is called.
        mIMChatJob = (TIMCommunicateJobMsg) bundle.getSerializable(TIMConfig.ARGUMENT_CLASS_TIMCHAT_JOB);
        // Online-only mode hides the whole attachment section, so no attachment can be tapped and
        // mSelectAttachResume stays null.
        if (mIMChatJob.mIsOnlyOnlineResume) {
            tvTitleAttach.setVisibility(View.GONE);
            mRvAttach.setVisibility(View.GONE);
        }
        // With no job serial number, the root gets a semi-transparent black backdrop (alpha AA
        // over black).
        if (TextUtils.isEmpty(mIMChatJob.mJobSn)) {
            mRootLayout.getDelegate().setBackgroundColor(Color.parseColor("#AA000000"));
        }
    }
    
    @Override
    protected int getTitleId() {
        return 0;
    }
    
    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data; rows arrive later through setNewData in the LiveData observer.
        return new IMSendResumeAdapter(null);
    }
    
    @Override
    protected void initView() {
        super.initView();
        mAttachAdapter = new IMSendResumeAttachAdapter();
        mRvAttach.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAttach.setAdapter(mAttachAdapter);
        // Shown in place of the attachment rows when the loaded attachment list is empty.
        View emptyView1 = LayoutInflater.from(getContext()).inflate(R.layout.resume_attach_empty_view, null);
        mAttachAdapter.setEmptyView(emptyView1);
        mAttachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click replaces the previous attachment choice; notifyDataSetChanged redraws
                // every row so the old highlight is cleared.
                mSelectAttachResume = mAttachAdapter.getData().get(position);
                mAttachAdapter.setSelectIMChatResume(mSelectAttachResume);
                mAttachAdapter.notifyDataSetChanged();
            }
        });
        //底部留白
        View mFooter = new View(getContext());
        // A 60 dp blank spacer after the last attachment row.
        mFooter.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.dpToPx(getContext(), 60)));
        mAttachAdapter.addFooterView(mFooter);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.im_send_resume_empty_page, null);
        // Empty page for the online resume list: tapping it opens resume management and closes
        // this screen without setting a result.
        mMultiplePageView.setEmptyView(emptyView);
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                ResumeManageActivity1.show(getActivity());
                getActivity().finish();
            }
        });
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter
                                            adapter, View view, int position) {
                // Takes the resume from the adapter's current data, the same list the observer
                // preselects from.
                mSelectImChatResume = (TIMSendResumeMsg) adapter.getData().get(position);
                ((IMSendResumeAdapter) mBaseAdapter).setSelectIMChatResume(mSelectImChatResume);
                mBaseAdapter.notifyDataSetChanged();
                // The send button is tinted with the primary color only after the user taps a
                // resume.
                mLLActionSendIMResume.getDelegate().setBackgroundColor(getResources().getColor(R.color.app_primary_color));
            }
        });
        mIvTitleClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Tapping the root layout dismisses the screen just like the close icon, with no result
        // set.
        mRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mLLActionSendIMResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An online resume is required; the attachment is optional.
                if (mSelectImChatResume == null) {
                    AppToastHelper.error("请选择简历");
                } else {
                    // Writes the chat job's serial number, salary, name and the current time onto
                    // the chosen resume object itself, so the list item is changed in place.
                    mSelectImChatResume.setCommunicateJobSn(mIMChatJob.getJobSn());
                    mSelectImChatResume.setCommunicateJobSalary(mIMChatJob.getJobSalary());
                    mSelectImChatResume.setCommunicateJob(mIMChatJob.getJobName());
                    mSelectImChatResume.setSendTime(AppTimeHelper.getNowString());
                    Intent mIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(TIMConfig.ARGUMENT_CLASS_TIMCHAT_SENDRESUME, mSelectImChatResume);
                    // The attachment extra is added only when one was chosen, so the receiver must
                    // treat that key as optional.
                    if (mSelectAttachResume != null) {
                        TIMChatSendAttachResume attachResume = new TIMChatSendAttachResume();
                        attachResume.setFileIcon(mSelectAttachResume.getIconUrl());
                        attachResume.setFileName(mSelectAttachResume.getTitle());
                        attachResume.setFileUrl(mSelectAttachResume.getShowUrl());
                        bundle.putSerializable(TIMConfig.ARGUMENT_CLASS_TIMCHAT_SEND_ATTACH_RESUME,
                                attachResume);
                    }
                    mIntent.putExtras(bundle);
                    // RESULT_OK together with these extras is how the caller receives the choice.
                    getActivity().setResult(Activity.RESULT_OK, mIntent);
                    getActivity().finish();
                }
            }
        });
    }
    
    @Override
    protected int getContentLayoutId() {
        return R.layout.im_send_resume_fragment;
    }
    
    @Override
    protected void initLifeCycles(Lifecycle lifeCycles) {
        super.initLifeCycles(lifeCycles);
        // Observers are bound to this fragment's lifecycle, so they only deliver updates while it
        // is active.
        mViewModel.getIMChatResumesLiveData().observe(this, new Observer<ArrayList<TIMSendResumeMsg>>() {
            @Override
            public void onChanged(ArrayList<TIMSendResumeMsg> imChatResumes) {
                //设置第1个为默认选中
                if (!AppCollectionHelper.isEmpty(imChatResumes)) {
                    // Each non-empty list preselects its first resume, replacing any earlier pick.
                    // An empty list leaves the previous selection as it was.
                    mSelectImChatResume = imChatResumes.get(0);
                    ((IMSendResumeAdapter) mBaseAdapter).setSelectIMChatResume(mSelectImChatResume);
                }
                mBaseAdapter.setNewData(imChatResumes);
            }
        });
        mViewModel.getResumeAttachListLiveData().observe(this, new Observer<List<ResumeAttach>>() {
            @Override
            public void onChanged(List<ResumeAttach> resumeAttaches) {
                // Attachments get no default choice; nothing is selected until the user taps one.
                mAttachAdapter.setNewData(resumeAttaches);
            }
        });
    }
    
    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getIMResume();
        // The attachment lookup is keyed by the chat job's mEntSn.
        mViewModel.getIMAttachResume(mIMChatJob.mEntSn);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The animation is reloaded and replayed on every resume, so the content slides in from
        // the bottom again whenever the user returns to this screen.
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getContext(),
                R.anim.layout_animation_from_bottom);
        mLLContent.setLayoutAnimation(animation);
        mLLContent.scheduleLayoutAnimation();
    }
}
