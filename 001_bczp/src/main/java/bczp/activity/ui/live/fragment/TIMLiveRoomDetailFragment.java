/*
 * Shows one live room's detail page. It takes a TIMLiveItem from the arguments, asks
 * TIMLiveViewModel for the room detail and its job list, and redraws the header, counters and
 * action button each time those LiveData values change. initData starts the loads, the three
 * observers registered in initLifeCycles fill the views, and user taps (reserve, apply, replay,
 * share) call back into the view model or open other screens. The room's state picks the layout,
 * and mTIMLiveItem is shared by every step and handed back as the activity result on turn back.
 */
package bczp.activity.ui.live.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.live.activity.TIMLiveAudienceActivity;
import bczp.activity.ui.live.activity.TIMLiveRoomDetailActivity;
import bczp.activity.ui.live.activity.TIMLiveRoomPlayBackActivity;
import bczp.activity.ui.live.adapter.TIMLiveJobAdapterV2;
import bczp.activity.ui.live.data.TIMLiveItem;
import bczp.activity.ui.live.data.TIMLiveRoomDetail;
import bczp.activity.ui.live.data.TIMLiveRoomJobData;
import bczp.activity.ui.live.view.TIMLiveResumeDialogFragment;
import bczp.activity.ui.live.view.TIMLiveRoomShareDialog;
import bczp.activity.ui.live.viewmodel.TIMLiveViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.lvb.TIMLiveRoomParams;

import java.text.SimpleDateFormat;
import java.util.List;

public class TIMLiveRoomDetailFragment extends BaseDetailFragment<TIMLiveViewModel> {

    @BindView(R.id.tv_tim_live_title)
    TextView mTvTIMLiveTitle;
    @BindView(R.id.tv_tim_live_content)
    TextView mTvTIMLiveContent;
    @BindView(R.id.tv_tim_live_time)
    TextView mTvTIMLiveTime;
    @BindView(R.id.tv_tim_live_appointment_count)
    TextView mTvTimLiveAppointmentCount;
    @BindView(R.id.tv_tim_live_job_count)
    TextView mTvTIMLiveJobCount;
    @BindView(R.id.tv_tim_live_linkmic_count)
    TextView mTvTimLiveLinkMicCount;
    @BindView(R.id.ll_action_replay)
    TextView mLLActionReplay;
    @BindView(R.id.tv_tim_live_all_time)
    TextView mTvTimLiveAllTime;
    @BindView(R.id.rv_tim_live_job)
    RecyclerView mRvTIMLiveJob;
    @BindView(R.id.ll_tim_live_linkmic_wrapper)
    LinearLayout mLLTIMLiveLinkMicWrapper;
    @BindView(R.id.ll_appointment_wrapper)
    LinearLayout mLLAppointmentWrapper;
    @BindView(R.id.tv_tim_live_time_label)
    TextView mTvTIMLiveTimeLabel;

    /**
     * Room passed in through the arguments; its id and entSn drive every view-model request, and
     * the reservation observer sets its reserve flag before it is returned by onTurnBack.
     */
    TIMLiveItem mTIMLiveItem;
    /**
     * Latest detail delivered by the view model; kept alongside the views it fills.
     */
    TIMLiveRoomDetail mTimLiveRoomDetail;

    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @BindView(R.id.iv_share)
    ImageView mIvShare;

    /**
     * Job list adapter; it is replaced wholesale by setNewData each time the job LiveData emits.
     */
    private TIMLiveJobAdapterV2 mTIMLiveJobV2Adapter;

    /**
     * Stores the caller's bundle as fragment arguments so initArguments can read the TIMLiveItem
     * from it.
     */
    public static TIMLiveRoomDetailFragment newInstance(Bundle arguments) {
        TIMLiveRoomDetailFragment fragment = new TIMLiveRoomDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    /**
     * Returns mTIMLiveItem to the launching activity with RESULT_OK, so a reservation made here
     * (isReserve set to true by the predetermine observer) reaches the caller before the base back
     * handling runs.
     */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(TIMLiveRoomDetailActivity.ARGUMENT_CLASS_TIMLIVEITEM, mTIMLiveItem);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        return super.onTurnBack();
    }

    @Override
    protected void initView() {
        super.initView();

        mRvTIMLiveJob.setLayoutManager(new LinearLayoutManager(getContext()));
        mTIMLiveJobV2Adapter = new TIMLiveJobAdapterV2();
        mRvTIMLiveJob.setAdapter(mTIMLiveJobV2Adapter);

        // Row taps open the job page only for active jobs; the job sn is passed as its decimal
        // string, e.g. 1024 becomes "1024".
        mTIMLiveJobV2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TIMLiveRoomJobData jobData = (TIMLiveRoomJobData) adapter.getData().get(position);
                if (jobData.isActive()) {
                    JobDetailActivity.show(getContext(), String.valueOf(jobData.getJobSn()));
                }
            }
        });
        // Child taps are filtered by view id, so only the apply button reacts, and only while the
        // job is not yet applied for.
        mTIMLiveJobV2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TIMLiveRoomJobData jobData = (TIMLiveRoomJobData) adapter.getData().get(position);
                if (view.getId() == R.id.ll_action_applyjob) {
                    if (!jobData.isIsApply()) {
                        TIMLiveResumeDialogFragment.showDialog(getChildFragmentManager(), jobData.getJobSn(), mTIMLiveItem.getId(), new TIMLiveResumeDialogFragment.OnApplyJobListener() {
                            @Override
                            public void onApplyJob() {
                                // After a successful application the list is reloaded with the
                                // same arguments as initData, so the row's applied state is
                                // refreshed from the server data.
                                mViewModel.getTIMLiveRoomJobList(mTIMLiveItem.getId(), "0");
                            }
                        });
                    }
                }
            }
        });

        // The back arrow finishes the activity directly rather than going through onTurnBack.
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Must run before initData, which reads mTIMLiveItem's id and entSn.
        mTIMLiveItem = (TIMLiveItem) arguments.getSerializable(TIMLiveRoomDetailActivity.ARGUMENT_CLASS_TIMLIVEITEM);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);


        // Reacts to any emission, whatever the Boolean holds: the button gets an empty listener so
        // further taps do nothing, and the item is marked reserved for the turn-back result.
        mViewModel.getPredetermineLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                mLLActionReplay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                mTIMLiveItem.setIsReserve(true);
                mLLActionReplay.setText("已预约");
            }
        });

        mViewModel.getTIMLiveRoomJobLiveData().observe(this, new Observer<List<TIMLiveRoomJobData>>() {
            @Override
            public void onChanged(@Nullable List<TIMLiveRoomJobData> list) {
                // Null or empty lists go straight to the adapter, which then shows no rows.
                mTIMLiveJobV2Adapter.setNewData(list);
            }
        });

        // Picks one of three layouts from getState(); the time, counters and duration below are
        // then written for states 1 and other values, but state 2 also reaches them after finish()
        // is called.
        mViewModel.getTIMLiveItemLiveData().observe(this, new Observer<TIMLiveRoomDetail>() {
            @Override
            public void onChanged(@Nullable final TIMLiveRoomDetail timLiveItem) {
                mTimLiveRoomDetail = timLiveItem;
                // State 2 hands off to TIMLiveAudienceActivity with the room id and closes this
                // screen.
                if (timLiveItem.getState() == 2) {
                    TIMLiveAudienceActivity.show(getActivity(), timLiveItem.getId());
                    getActivity().finish();
                } else if (timLiveItem.getState() == 1) {
                    // The share listener captures this emission's detail, so a later emission
                    // replaces it with a fresh listener.
                    mIvShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TIMLiveRoomShareDialog dialog = new TIMLiveRoomShareDialog(getActivity());
                            dialog.setTIMLiveRoomDetail(timLiveItem);
                            dialog.title(timLiveItem.getTitle());
                            dialog.description(timLiveItem.getTag());
                            dialog.jumpUrl(timLiveItem.getShareUrl());
                            dialog.imageUrl(timLiveItem.getCoverPicUrl());
                            dialog.show();
                        }
                    });
                    if (timLiveItem.getState() == 1) {
                        mTvTIMLiveTimeLabel.setText("开播时间");
                        mTvTIMLiveTitle.setText(timLiveItem.getTitle());
                        mTvTIMLiveContent.setText(timLiveItem.getTag());
                        mLLAppointmentWrapper.setVisibility(View.VISIBLE);
                        mLLTIMLiveLinkMicWrapper.setVisibility(View.GONE);
                        mIvShare.setVisibility(View.VISIBLE);

                        // Only an unreserved room gets a tappable button; predetermineLive then
                        // feeds the predetermine observer, which swaps in the reserved label.
                        if (timLiveItem.isIsReserve()) {
                            mLLActionReplay.setText("已预约");
                        } else {
                            mLLActionReplay.setText("开播提醒");
                            mLLActionReplay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mViewModel.predetermineLive(timLiveItem.getId());
                                }
                            });
                        }
                    }
                } else {
                    // Any state other than 1 or 2 shows the finished layout: appointment row
                    // hidden, view-count row shown, share hidden.
                    mTvTIMLiveTimeLabel.setText("直播时间");
                    mTvTIMLiveTitle.setText("直播结束");
                    mTvTIMLiveContent.setText(timLiveItem.getTitle());
                    mLLAppointmentWrapper.setVisibility(View.GONE);
                    mLLTIMLiveLinkMicWrapper.setVisibility(View.VISIBLE);
                    mIvShare.setVisibility(View.GONE);
                    // The replay button appears only when a record URL is present; otherwise it is
                    // hidden.
                    if (!AppTextHelper.isEmpty(timLiveItem.getRecordUrl())) {
                        mLLActionReplay.setText("观看回放");
                        mLLActionReplay.setVisibility(View.VISIBLE);
                        mLLActionReplay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Builds playback parameters from this emission's detail: the RTMP
                                // play URL, the accelerate URL and the room's entSn used as the
                                // user id.
                                TIMLiveRoomParams timLiveRoomParams = new TIMLiveRoomParams();
                                timLiveRoomParams.setId(timLiveItem.getId());
                                timLiveRoomParams.setRoomId(timLiveItem.getRoomId());
                                timLiveRoomParams.setPlayUrl(timLiveItem.getPlayRtmpUrl());
                                timLiveRoomParams.setAccelerateUrl(timLiveItem.getAccelerateUrl());
                                timLiveRoomParams.setUserId(timLiveItem.getEntSn());
                                TIMLiveRoomPlayBackActivity.show(getActivity(), timLiveRoomParams);
                            }
                        });
                    } else {
                        mLLActionReplay.setVisibility(View.GONE);
                    }
                }

                mTvTIMLiveTime.setText(AppTimeHelper.millis2String(timLiveItem.getStartTime(), new SimpleDateFormat("MM月dd日 HH:mm")));
                // Counts are formatted with %s, so 12 reservations show as "12个".
                mTvTimLiveAppointmentCount.setText(String.format("%s个", timLiveItem.getReserveCount()));
                mTvTIMLiveJobCount.setText(String.format("%s个", timLiveItem.getJobCount()));
                mTvTimLiveLinkMicCount.setText(String.format("%s", timLiveItem.getViewCount()));
                // Duration is end minus start in milliseconds, e.g. start 1000000 and end 4600000
                // give 3600000 ms passed to millisecondsConvertToHM.
                mTvTimLiveAllTime.setText(String.format("直播时长：%s", AppTimeHelper.millisecondsConvertToHM(timLiveItem.getEndTime() - timLiveItem.getStartTime())));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Loads the room detail; its result arrives through the TIMLiveItem LiveData observer
        // registered in initLifeCycles.
        mViewModel.getTIMLiveRoomDetail(mTIMLiveItem.getId(), mTIMLiveItem.getEntSn());
        // Loads the job list in parallel; its result fills the adapter through the job LiveData
        // observer.
        mViewModel.getTIMLiveRoomJobList(mTIMLiveItem.getId(), "0");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_live_detail_fragment;
    }
}
