/*
 * Fills the contact section of a job detail page: trend figures, an optional live-stream card, the
 * recruiter row with its chat entry, and a horizontal list of company videos. setData first calls
 * the base class's setData, then reads mJobDetail to draw the trend, contact and video parts. It
 * also subscribes to three LiveData streams from JobDetailViewModel, and their updates redraw the
 * live card, the booking button and the online-state text. Those observers use mFragment as
 * lifecycle owner. The chat entry and the live card first call AppAccountHelper.triggerlogin and
 * go on only when it returns true; the other clicks open their target screens directly.
 */
package bczp.activity.ui.job.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.EntDetailBean;
import bczp.activity.ui.entdetail.actvity.EntAccountPostJobActivity;
import bczp.activity.ui.entdetail.actvity.EntMediasActivity;
import bczp.activity.ui.entdetail.actvity.EntSubAccountPostJobActivity;
import bczp.activity.ui.entdetail.actvity.EntVideoDetailListActivity;
import bczp.activity.ui.entdetail.adapter.EntVideoItemAdapter;
import bczp.activity.ui.entdetail.bean.EntVideoBaseItem;
import bczp.activity.ui.im.activity.IMJumpHelper;
import bczp.activity.ui.job.bean.IMOnLineState;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;
import bczp.activity.ui.live.activity.TIMLiveAudienceActivity;
import bczp.activity.ui.live.activity.TIMLiveRoomDetailActivity;
import bczp.activity.ui.live.activity.TIMLiveRoomPlayBackActivity;
import bczp.activity.ui.live.data.TIMLiveItem;
import bczp.activity.ui.live.view.CalendarReminderUtils;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.ui.tim.data.TIMCommunicateJobMsg;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppImageHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.qcloud.lvb.TIMLiveRoomParams;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * View holder for the contact block. The annotated fields are bound from job_detail_contact_view,
 * the layout named by getLayoutId, and setData fills them from mJobDetail and the view model.
 */
public class JobDetailContactViewHolder extends BaseJobDetailViewHolder implements LifecycleObserver {


    @BindView(R.id.rv_ent_video)
    RecyclerView mRvEntVideo;
    @BindView(R.id.ll_jump_ent_video_list)
    TextView mLlJumpEntVideoList;
    @BindView(R.id.ll_jobdetail_video_wrapper)
    ConstraintLayout mLlJobDetailVideoWrapper;
    @BindView(R.id.ll_job_detail_contact_view)
    View mLlJobDetailContactView;
    @BindView(R.id.tv_job_detail_trend_chat)
    TextView mTvJobDetailTrendChat;
    @BindView(R.id.tv_job_detail_trend_rate)
    TextView mTvJobDetailTrendRate;
    @BindView(R.id.viewLine)
    View viewLine;
    /**
     * Not bound from the layout. updateVideoView creates it again each time the job has videos, so
     * it stays null when the video list is empty.
     */
    EntVideoItemAdapter mEntVideoItemAdapter;
    @BindView(R.id.iv_job_detail_contact_avatar)
    ImageView ivJobDetailContactAvatar;
    @BindView(R.id.tv_job_detail_contact_name)
    TextView tvJobDetailContactName;
    @BindView(R.id.tv_job_detail_contact_online_state)
    TextView tvJobDetailContactOnLineState;
    @BindView(R.id.tv_job_detail_contact_position)
    TextView tvJobDetailContactPosition;
    @BindView(R.id.tv_resume_check_rate)
    TextView tvResumeCheckRate;
    @BindView(R.id.ll_tim_live_wrapper)
    FrameLayout mLLTIMLiveWrapper;
    @BindView(R.id.tv_tim_live_title)
    TextView mTvTIMLiveTitle;
    @BindView(R.id.tv_tim_live_time2)
    TextView mTvTIMLiveTime;
    @BindView(R.id.tv_tim_live_job_count)
    TextView mTvTIMLiveJobCount;
    @BindView(R.id.tv_tim_live_job_count2)
    TextView mTvTIMLiveJobCount2;
    @BindView(R.id.tv_tim_live_content)
    TextView mTvTIMLiveContent;
    @BindView(R.id.iv_tim_live_state)
    ImageView mTvTIMLiveState;
    @BindView(R.id.ll_action_appointment)
    RoundTextView mLLActionAppointment;
    @BindView(R.id.iv_tim_live_cover)
    ImageView mIvTIMLiveCover;
    @BindView(R.id.tv_tim_live_name)
    TextView mTvTimLiveName;

    public JobDetailContactViewHolder(Context context) {
        super(context);
    }

    public JobDetailContactViewHolder(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_contact_view;
    }

    /**
     * Copies the two trend values from mJobDetail into their text views.
     */
    private void updateTrendData() {
        // When ReadResume is empty the chat-trend view keeps whatever text it already had; only a
        // non-empty value replaces it.
        if (!AppTextHelper.isEmpty(mJobDetail.ReadResume)) {
            String trendChat = mJobDetail.ReadResume;
            mTvJobDetailTrendChat.setText(trendChat);
        }
        // The rate value, its label and the divider line are shown or hidden together, so an empty
        // ResViewRate leaves no stray label or line.
        if (!AppTextHelper.isEmpty(mJobDetail.ResViewRate)) {
            String trendRate = mJobDetail.ResViewRate;
            mTvJobDetailTrendRate.setText(trendRate);
            mTvJobDetailTrendRate.setVisibility(View.VISIBLE);
            tvResumeCheckRate.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            mTvJobDetailTrendRate.setVisibility(View.GONE);
            tvResumeCheckRate.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * Each call adds new observers on the three LiveData streams and new click listeners, and it
     * always returns true. The trend, contact and video parts read mJobDetail, so they run after
     * super.setData.
     */
    @Override
    public boolean setData(JobDetailViewModel jobModel) {
        super.setData(jobModel);
        updateTrendData();
        // Redraws the live card whenever the view model emits an item. A null item hides the whole
        // card, and a non-null one fills it and picks the button by state.
        jobModel.getTIMLiveItemLiveData().observe(mFragment, new Observer<TIMLiveItem>() {
            @Override
            public void onChanged(TIMLiveItem timLiveItem) {
                if (timLiveItem != null) {
                    mLLTIMLiveWrapper.setVisibility(View.VISIBLE);

                    AppImageHelper.setImageViewSrc(mContext, mIvTIMLiveCover, timLiveItem.getCoverPicUrl());
                    mTvTimLiveName.setText(timLiveItem.getTitle());
                    mTvTIMLiveTitle.setText(timLiveItem.getTitle());
                    // Formats the start time in milliseconds with a month-day hour:minute pattern.
                    // The second job-count line below uses the same time with only month and day,
                    // followed by the job count.
                    mTvTIMLiveTime.setText(AppTimeHelper.millis2String(timLiveItem.getStartTime(), new SimpleDateFormat("MM月dd日 HH:mm")));
                    mTvTIMLiveJobCount.setText(String.format("职位数：%s", timLiveItem.getJobCount()));
                    mTvTIMLiveJobCount2.setText(String.format("%s    职位数：%s", AppTimeHelper.millis2String(timLiveItem.getStartTime(), new SimpleDateFormat("MM月dd日")), timLiveItem.getJobCount()));
                    mTvTIMLiveContent.setText(timLiveItem.getTag());

                    // State 1 shows the ready icon with a booking button, and state 2 shows the
                    // start icon with an enter button. Any other value shows the end icon, hides
                    // the button and leaves the second job-count line as set above.
                    if (timLiveItem.getState() == 1) {
                        mTvTIMLiveState.setImageResource(R.drawable.ic_tim_live_state_ready);
                        // An item already reserved gets the reserved text on the light background
                        // with primary-colour text. This branch sets no click listener.
                        if (timLiveItem.isIsReserve()) {
                            mLLActionAppointment.setVisibility(View.VISIBLE);
                            mLLActionAppointment.setText("已预约");
                            mLLActionAppointment.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_b_color));
                            mLLActionAppointment.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                        } else {
                            mLLActionAppointment.setVisibility(View.VISIBLE);
                            mLLActionAppointment.setText("预约");
                            mLLActionAppointment.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                            mLLActionAppointment.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                            // Booking needs the calendar permission group, because a reminder is
                            // written to the device calendar once the booking is made.
                            mLLActionAppointment.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    XXPermissions.with(mContext)
                                            .permission(Permission.Group.CALENDAR)
                                            .interceptor(new PermissionInterceptor())
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(List<String> permissions, boolean allGranted) {
                                                    // Nothing happens unless every requested permission
                                                    // was granted. A partial grant, or a denial handled
                                                    // by the empty onDenied below, leaves the button
                                                    // unchanged and still clickable.
                                                    if (allGranted) {
                                                        jobModel.predetermineLive(timLiveItem.getId());

                                                        // The calendar entry uses the live title followed by
                                                        // a fixed suffix, the tag as its description, and
                                                        // the live start time.
                                                        CalendarReminderUtils.addCalendarEvent(mContext, String.format("%s星河直播预约：", timLiveItem.getTitle()), timLiveItem.getTag(), timLiveItem.getStartTime(), 5);
                                                        // Marks the item reserved locally and switches the
                                                        // button to the reserved style at once, without
                                                        // waiting for predetermineLive to report back.
                                                        // Clearing the listener stops a second tap from
                                                        // booking and adding a calendar event again.
                                                        timLiveItem.setIsReserve(true);
                                                        mLLActionAppointment.setText("已预约");
                                                        mLLActionAppointment.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_b_color));
                                                        mLLActionAppointment.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                                                        mLLActionAppointment.setOnClickListener(null);
                                                    }
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {

                                                }
                                            });
                                }
                            });
                        }
                    } else if (timLiveItem.getState() == 2) {
                        // Overwrites the date-and-count text set above with the live
                        // question-and-answer message, so state 2 never shows the start date.
                        mTvTIMLiveJobCount2.setText(String.format("%s个职位正在直播答疑", timLiveItem.getJobCount()));
                        mTvTIMLiveState.setImageResource(R.drawable.ic_tim_live_state_start);
                        mLLActionAppointment.setVisibility(View.VISIBLE);
                        mLLActionAppointment.setText("进入");
                        mLLActionAppointment.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_primary_b_color));
                        mLLActionAppointment.setTextColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                        mLLActionAppointment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The enter button opens the audience screen directly by live id,
                                // with no login check, unlike the card click below.
                                TIMLiveAudienceActivity.show(mContext, timLiveItem.getId());
                            }
                        });
                    } else {
                        mTvTIMLiveState.setImageResource(R.drawable.ic_tim_live_state_end);
                        mLLActionAppointment.setVisibility(View.GONE);
                    }
                    // Tapping anywhere on the card routes by the item's current state. State 1
                    // opens the room detail, state 2 joins as audience, and any other state opens
                    // playback when a record URL exists, or the room detail when it does not.
                    mLLTIMLiveWrapper.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppAccountHelper.triggerlogin(mFragment.getActivity(), true)) {
                                if (timLiveItem.getState() == 1) {
                                    TIMLiveRoomDetailActivity.show(mContext, timLiveItem);
                                } else if (timLiveItem.getState() == 2) {
                                    TIMLiveAudienceActivity.show(mContext, timLiveItem.getId());
                                } else {
                                    // The record URL is checked only for being non-empty. The
                                    // playback parameters are then built from the item's id, room
                                    // id, RTMP play URL, accelerate URL and EntSn.
                                    if (!AppTextHelper.isEmpty(timLiveItem.getRecordUrl())) {
                                        TIMLiveRoomParams liveRoomParams = new TIMLiveRoomParams();
                                        liveRoomParams.setId(timLiveItem.getId());
                                        liveRoomParams.setRoomId(timLiveItem.getRoomId());
                                        liveRoomParams.setPlayUrl(timLiveItem.getPlayRtmpUrl());
                                        liveRoomParams.setAccelerateUrl(timLiveItem.getAccelerateUrl());
                                        liveRoomParams.setUserId(timLiveItem.getEntSn());
                                        TIMLiveRoomPlayBackActivity.show(mContext, liveRoomParams);
                                    } else {
                                        TIMLiveRoomDetailActivity.show(mContext, timLiveItem);
                                    }
                                }
                            }
                        }
                    });
                } else {
                    // A null live item hides the card entirely, so no stale live data stays
                    // visible.
                    mLLTIMLiveWrapper.setVisibility(View.GONE);
                }
            }
        });
        // Runs on every emitted value and does not read it. The button then gets the reserved text
        // and an empty click listener, so further taps do nothing.
        jobModel.getPredetermineLiveData().observe(mFragment, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mLLActionAppointment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                mLLActionAppointment.setText("已预约");

            }
        });
        // Shows the info text of each online-state update in the contact row. The same view also
        // starts a chat when tapped.
        jobModel.getIMOnLineStateLiveData().observe(mFragment, new Observer<IMOnLineState>() {
            @Override
            public void onChanged(IMOnLineState state) {
                tvJobDetailContactOnLineState.setText(state.getInfo());
            }
        });
        // An empty account id, or the literal "0", selects the main-account path; any other id
        // selects the sub-account path. For example, "0" opens EntAccountPostJobActivity with only
        // EntSn, while "123" opens the sub-account job list and sets the chat id to "sent123".
        if (AppTextHelper.isEmpty(mJobDetail.getEntAccountId()) || "0".equals(mJobDetail.getEntAccountId())) {
            tvJobDetailContactName.setText(mJobDetail.getContactPeople());
            if (!AppTextHelper.isEmpty(mJobDetail.getContactPosition())) {
                tvJobDetailContactPosition.setText(mJobDetail.getContactPosition());
                tvJobDetailContactPosition.setVisibility(View.VISIBLE);
            } else {
                tvJobDetailContactPosition.setVisibility(View.GONE);
            }
            // The main account's avatar is the company logo, with the default company logo as
            // placeholder while it loads or when it is missing.
            GlideApp
                    .with(mContext)
                    .load(mJobDetail.getEntLogo())
                    .placeholder(R.drawable.ic_app_default_ent_logo)
                    .into(ivJobDetailContactAvatar);
            mLlJobDetailContactView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EntAccountPostJobActivity.show(mContext, mJobDetail.getEntSn());
                }
            });
            tvJobDetailContactOnLineState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chat opens only after triggerlogin returns true. Otherwise the tap
                    // simply returns.
                    if (!AppAccountHelper.triggerlogin(mFragment.getActivity(), true)) {
                        return;
                    }
                    TIMChatInfo chatInfo = new TIMChatInfo();
                    // The chat target id is "ent" followed by EntSn. With EntSn "88", for example,
                    // both the id and the EntSn set below become "ent88".
                    chatInfo.setId("ent" + mJobDetail.getEntSn());
                    chatInfo.setChatName(mJobDetail.getEntName());
                    // The job message carries the company, contact and job fields shown on this
                    // page, stamped with the current time, so the chat can open with the job being
                    // discussed.
                    TIMCommunicateJobMsg chatJob = new TIMCommunicateJobMsg();
                    chatJob.setEntSn(mJobDetail.getEntSn());
                    chatJob.setCompanyName(mJobDetail.getEntName());
                    chatJob.setEntContactPeople(mJobDetail.getContactPeople());
                    chatJob.setEntContactAvatar(mJobDetail.getEntLogo());
                    chatJob.setEntContactIdentity(mJobDetail.getContactPosition());
                    chatJob.setJobWorkPlace(mJobDetail.getWorkPlace());
                    chatJob.setJobSn(mJobDetail.getJobSn());
                    chatJob.setJobName(mJobDetail.getJobName());
                    chatJob.setJobEduExpr(mJobDetail.getEdu());
                    chatJob.setJobWorkExpr(mJobDetail.getExpr());
                    chatJob.setJobSalary(mJobDetail.getShowMoney());
                    chatJob.setCommunicateTime(AppTimeHelper.getNowString());
                    chatInfo.setIMChatJob(chatJob);
                    chatInfo.setEntSn("ent" + mJobDetail.getEntSn());

                    IMJumpHelper.jumpTIMChatActivity(mContext, chatInfo);
                }
            });
        } else {
            tvJobDetailContactName.setText(mJobDetail.getContactPeople());
            if (!AppTextHelper.isEmpty(mJobDetail.getContactPosition())) {
                tvJobDetailContactPosition.setText(mJobDetail.getContactPosition());
                tvJobDetailContactPosition.setVisibility(View.VISIBLE);
            } else {
                tvJobDetailContactPosition.setVisibility(View.GONE);
            }
            // The sub-account path loads the contact's own logo rather than the company logo, with
            // the same default placeholder.
            GlideApp
                    .with(mContext)
                    .load(mJobDetail.getContactLogo())
                    .placeholder(R.drawable.ic_app_default_ent_logo)
                    .into(ivJobDetailContactAvatar);
            mLlJobDetailContactView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EntSubAccountPostJobActivity.show(mContext, mJobDetail.getEntSn(), mJobDetail.getEntAccountId());
                }
            });
            tvJobDetailContactOnLineState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppAccountHelper.triggerlogin(mFragment.getActivity(), true)) {
                        return;
                    }
                    TIMChatInfo chatInfo = new TIMChatInfo();
                    // The chat name joins the contact and company with "@". For example, contact
                    // "Li" at company "Acme" gives "Li@Acme".
                    chatInfo.setChatName(String.format("%s@%s", mJobDetail.getContactPeople(), mJobDetail.getEntName()));
                    // The sub-account chat is keyed by "sent" plus the account id. EntSn still
                    // gets the "ent" prefix below, so both paths carry the same company key.
                    chatInfo.setId("sent" + mJobDetail.getEntAccountId());
                    TIMCommunicateJobMsg chatJob = new TIMCommunicateJobMsg();
                    chatJob.setEntSn(mJobDetail.getEntSn());
                    chatJob.setCompanyName(mJobDetail.getEntName());
                    chatJob.setEntContactPeople(mJobDetail.getContactPeople());
                    chatJob.setEntContactAvatar(mJobDetail.getContactLogo());
                    chatJob.setEntContactIdentity(mJobDetail.getContactPosition());
                    chatJob.setJobWorkPlace(mJobDetail.getWorkPlace());
                    chatJob.setJobSn(mJobDetail.getJobSn());
                    chatJob.setJobName(mJobDetail.getJobName());
                    chatJob.setJobEduExpr(mJobDetail.getEdu());
                    chatJob.setJobWorkExpr(mJobDetail.getExpr());
                    chatJob.setJobSalary(mJobDetail.getShowMoney());
                    chatJob.setCommunicateTime(AppTimeHelper.getNowString());
                    chatInfo.setIMChatJob(chatJob);
                    chatInfo.setEntSn("ent" + mJobDetail.getEntSn());
                    IMJumpHelper.jumpTIMChatActivity(mContext, chatInfo);
                }
            });
        }

        // The video list runs last and, like the parts above it, reads mJobDetail.
        updateVideoView();

        return true;
    }

    /**
     * Shows the video strip only when the job has videos, and hides the whole wrapper when the
     * list is null or empty.
     */
    private void updateVideoView() {
        if (!AppCollectionHelper.isEmpty(mJobDetail.getVideoDatas())) {
            mLlJobDetailVideoWrapper.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            // Horizontal orientation turns the list into a sideways strip of video cards.
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mRvEntVideo.setLayoutManager(layoutManager);
            // With nested scrolling off, vertical scroll gestures pass to the page that contains
            // this block.
            mRvEntVideo.setNestedScrollingEnabled(false);
            // The adapter starts with no data; setNewData then supplies the job's video list,
            // replacing anything shown before.
            mEntVideoItemAdapter = new EntVideoItemAdapter(null);
            mRvEntVideo.setAdapter(mEntVideoItemAdapter);
            mEntVideoItemAdapter.setNewData(mJobDetail.getVideoDatas());
            mEntVideoItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Every adapter item is cast to EntDetailBean.VideoDataBean, so getVideoDatas
                    // must hold only that type. Only the item's id is passed on to the video
                    // detail screen.
                    EntDetailBean.VideoDataBean videoDataBean = (EntDetailBean.VideoDataBean) adapter.getData().get(position);

                    EntVideoBaseItem selectVideoItem = new EntVideoBaseItem(
                            videoDataBean.getId()
                    );


                    EntVideoDetailListActivity.show(mContext, selectVideoItem);

                }
            });
            mLlJumpEntVideoList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The see-all link opens the company media screen for this EntSn, with the
                    // flag set to true.
                    EntMediasActivity.show(mContext, mJobDetail.EntSn, true);

                }
            });
        } else {
            // Hiding the wrapper also hides the see-all link, which only gets its click listener
            // when videos exist.
            mLlJobDetailVideoWrapper.setVisibility(View.GONE);
        }
    }
}
