/*
 * Plays back a recorded live room inside a list fragment. The room parameters come from the
 * arguments bundle, and getContentData asks the view model for the room detail, the job list and
 * the first page of chat messages. LiveData observers then push each result into the views: the
 * detail observer fills the header, wires the follow toggle and builds and starts the video player
 * from the record URL, the job observer enables the job dialog, and the two chat observers replace
 * or append adapter data. Rotation, pause and back handling share isPlay, isPause and
 * mOrientationUtils, so fullscreen follows rotation only once the video is prepared and while it
 * is not paused.
 */
package bczp.activity.ui.live.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.live.activity.TIMLiveRoomPlayBackActivity;
import bczp.activity.ui.live.adapter.TIMLiveRoomChatAdapter;
import bczp.activity.ui.live.data.TIMLiveRoomChatMsg;
import bczp.activity.ui.live.data.TIMLiveRoomDetail;
import bczp.activity.ui.live.data.TIMLiveRoomJobData;
import bczp.activity.ui.live.view.TIMLiveJobDialogV2;
import bczp.activity.ui.live.view.TIMLiveResumeDialogFragment;
import bczp.activity.ui.live.viewmodel.TIMLiveViewModel;
import bczp.activity.widget.video.AppVideoLiveView;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseRvListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.flyco.roundview.RoundTextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tencent.qcloud.lvb.TIMLiveRoomParams;

import java.util.HashMap;
import java.util.List;

/**
 * 直播间 聊天室
 *
 */
public class TIMLiveRoomPlayBackFragment extends BaseRvListFragment<TIMLiveViewModel> {


    @BindView(R.id.ll_action_close)
    ImageView mLLActionClose;
    @BindView(R.id.tim_live_room_name)
    TextView mTIMLiveRoomName;
    @BindView(R.id.tim_live_room_count)
    TextView mTIMLiveRoomcount;
    @BindView(R.id.tim_live_room_cover)
    ImageView mTIMLiveRoomCover;
    @BindView(R.id.gsyvideo_palyer)
    AppVideoLiveView mAppVideoView;
    @BindView(R.id.tv_action_job_list)
    TextView mLLActionJobList;
    @BindView(R.id.ll_attention_ent_attended)
    RoundTextView mLLAttentionEntAttended;
    @BindView(R.id.tv_tim_live_title)
    TextView mTvTIMLiveTitle;
    @BindView(R.id.tv_tim_live_content)
    TextView mTvTIMLiveContent;

    /**
     * Read from the arguments in initArguments; its id keys every view-model request and the
     * resume dialog, so the bundle must carry it.
     */
    public TIMLiveRoomParams mTIMLiveRoomParams;
    /**
     * Becomes true in onPrepared and is never reset; together with isPause it decides whether a
     * configuration change may switch fullscreen.
     */
    private boolean isPlay;
    /**
     * Set false in onResume and true in onPause, so rotation is ignored while the fragment is
     * paused.
     */
    private boolean isPause;
    /**
     * Created disabled in initView and enabled only after the video is prepared; also used to
     * return to portrait on back and on leaving fullscreen.
     */
    private OrientationUtils mOrientationUtils;

    /**
     * Assigned only by the detail observer; the attention observer and the follow click read it,
     * so they depend on the detail having arrived first.
     */
    TIMLiveRoomDetail mTIMLiveRoomDetailInfo;

    /**
     * The bundle must hold TIMLiveRoomParams under the activity's argument key, because
     * initArguments casts it and later code reads its id.
     */
    public static TIMLiveRoomPlayBackFragment newInstance(Bundle args) {
        TIMLiveRoomPlayBackFragment fragment = new TIMLiveRoomPlayBackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        // Swaps the adapter's load-more footer for a live-room layout, mapping its loading, failed
        // and end states to the three view ids below.
        mBaseAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.live_load_more;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }
        });

        // Auto-rotation starts off so that turning the device before the video is ready does
        // nothing; onPrepared turns it on.
        mOrientationUtils = new OrientationUtils(getActivity(), mAppVideoView);
        mOrientationUtils.setEnable(false);


        mLLActionClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Close finishes the whole host activity rather than only popping this fragment.
                getActivity().finish();
            }
        });

    }


    @Override
    protected int getTitleId() {
        return 0;
    }


    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mTIMLiveRoomParams = (TIMLiveRoomParams) arguments.getSerializable(TIMLiveRoomPlayBackActivity.ARGUMENT_CLASS_TIM_LIVEROOM_PARAMS);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Keeps the cached detail in sync with the server's follow result, so the next click on
        // the follow button sends the opposite request.
        mViewModel.getAttenEntLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean attend) {

                mTIMLiveRoomDetailInfo.setAttention(attend);

                if (attend) {
                    mLLAttentionEntAttended.setText("已关注");

                } else {
                    mLLAttentionEntAttended.setText("关注");
                }
            }
        });


        mViewModel.getTIMLiveItemLiveData().observe(this, new Observer<TIMLiveRoomDetail>() {
            @Override
            public void onChanged(final TIMLiveRoomDetail timLiveRoomDetail) {

                // Each emission replaces the cached detail, rewrites the header, re-registers the
                // follow listener and rebuilds the player from the new record URL.
                mTIMLiveRoomDetailInfo = timLiveRoomDetail;
                mTIMLiveRoomName.setText(timLiveRoomDetail.getEntName());
                mTvTIMLiveTitle.setText(timLiveRoomDetail.getTitle());
                mTvTIMLiveContent.setText(timLiveRoomDetail.getTag());


                // For example a job count of 3 shows as 职位(3).
                mLLActionJobList.setText("职位(" + timLiveRoomDetail.getJobCount() + ")");

                // With a view count of 120 and no link-up calls this shows 120热度; with 5 calls it
                // shows 120热度  |  5连麦.
                if (timLiveRoomDetail.getCollCount() == 0) {
                    mTIMLiveRoomcount.setText(String.format("%s热度", timLiveRoomDetail.getViewCount()));
                } else {
                    mTIMLiveRoomcount.setText(String.format("%s热度", timLiveRoomDetail.getViewCount()) + "  |  " + String.format("%s连麦", timLiveRoomDetail.getCollCount()));
                }

                GlideApp.with(getContext())
                        .load(timLiveRoomDetail.getEntLogo())
                        .into(mTIMLiveRoomCover);


                if (mTIMLiveRoomDetailInfo.isAttention()) {
                    mLLAttentionEntAttended.setText("已关注");
                } else {
                    mLLAttentionEntAttended.setText("关注");
                }

                // The click reads isAttention at click time, not at registration, so it alternates
                // between attend and unattend as the attention observer updates the cached detail.
                mLLAttentionEntAttended.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mTIMLiveRoomDetailInfo.isAttention()) {
                            mViewModel.unAttendEnt(mTIMLiveRoomDetailInfo.getEntSn());
                        } else {
                            mViewModel.attendEnt(mTIMLiveRoomDetailInfo.getEntSn());
                        }
                    }
                });


                // -----------------------视频流 start -------------------------

                GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
                // The request header map goes to the player through setMapHeadData, so the video
                // request is sent with this Referer value.
                HashMap<String, String> header = new HashMap<>();
                header.put("Referer", "http://android.example");

                // Touch gestures are off, and the rotate, lock-land, auto-full and need-lock-full
                // flags govern how the player enters and leaves landscape fullscreen.
                builder
                        .setUrl(mTIMLiveRoomDetailInfo.getRecordUrl())
                        .setIsTouchWiget(false)
                        .setVideoTitle(mTIMLiveRoomDetailInfo.getTitle())
                        .setCacheWithPlay(true)
                        .setRotateViewAuto(true)
                        .setLockLand(true)
                        .setAutoFullWithSize(true)
                        .setShowFullAnimation(false)
                        .setNeedLockFull(true)
                        .setMapHeadData(header)
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                                //开启自动旋转
                                mOrientationUtils.setEnable(true);
                                // Once set, this flag stays true. It gates fullscreen switching in
                                // onConfigurationChanged.
                                isPlay = true;
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                // Leaving fullscreen also puts the activity back into portrait
                                // through the orientation helper.
                                super.onQuitFullscreen(url, objects);
                                if (mOrientationUtils != null) {
                                    mOrientationUtils.backToProtVideo();
                                }
                            }
                        }).setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // Locking the screen disables auto-rotation, so onConfigurationChanged is
                        // not triggered into toggling fullscreen while locked.
                        if (mOrientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            mOrientationUtils.setEnable(!lock);
                        }
                    }
                });
                // The player is configured before starting, so startPlayLogic uses this URL,
                // header and callback set.
                builder.build(mAppVideoView);
                mAppVideoView.startPlayLogic();
                // -----------------------视频流 end -------------------------
            }
        });

        mViewModel.getTIMLiveRoomJobLiveData().observe(this, new Observer<List<TIMLiveRoomJobData>>() {
            @Override
            public void onChanged(final List<TIMLiveRoomJobData> jobDatas) {

                // Until the job list arrives the job label has no click handler; each click builds
                // a fresh dialog showing the list captured from this emission.
                mLLActionJobList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TIMLiveJobDialogV2 timLiveJobDialog = new TIMLiveJobDialogV2(TIMLiveRoomPlayBackFragment.this.getActivity());
                        timLiveJobDialog.setOnItemClick(new TIMLiveJobDialogV2.OnItemClick() {
                            @Override
                            public void onItemClick(TIMLiveRoomJobData data) {
                                // The job serial is converted to a String because the detail
                                // screen takes it as text.
                                JobDetailActivity.show(TIMLiveRoomPlayBackFragment.this.getActivity(), String.valueOf(data.getJobSn()));
                            }

                            @Override
                            public void onIntroduceClick(TIMLiveRoomJobData data) {
                            }

                            @Override
                            public void onApplyJobClick(TIMLiveRoomJobData data) {
                                // 显示简历对话框
                                TIMLiveResumeDialogFragment.showDialog(getChildFragmentManager(), data.getJobSn(), mTIMLiveRoomParams.getId(), null);
                            }
                        });
                        timLiveJobDialog.setData(jobDatas);
                        timLiveJobDialog.show();
                    }
                });

            }
        });


        mViewModel.getChatMsgListLiveData().observe(this, new Observer<List<TIMLiveRoomChatMsg>>() {
            @Override
            public void onChanged(List<TIMLiveRoomChatMsg> timLiveRoomChatMsgs) {

                // A first-page result replaces all adapter data.
                mBaseAdapter.setNewData(timLiveRoomChatMsgs);
            }
        });


        mViewModel.getMoreChatMsgListLiveData().observe(this, new Observer<List<TIMLiveRoomChatMsg>>() {
            @Override
            public void onChanged(List<TIMLiveRoomChatMsg> timLiveRoomChatMsgs) {
                // A load-more page is appended after the rows already shown.
                mBaseAdapter.addData(timLiveRoomChatMsgs);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tim_live_room_play_back_fragment;
    }


    // 获取数据 先获取直播间数据 ，再获取IM消息


    @Override
    protected void getContentData() {
        super.getContentData();

        // Detail and job list are requested with "0" as the second argument, then the first chat
        // page; their observers may fire in any order.
        this.mViewModel.getTIMLiveRoomDetail(this.mTIMLiveRoomParams.getId(), "0");
        this.mViewModel.getTIMLiveRoomJobList(this.mTIMLiveRoomParams.getId(), "0");

        this.mViewModel.getLivePlayBackIMList(this.mTIMLiveRoomParams.getId());
    }


    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();

        // Asks for the next chat page; the result arrives through the more-chat observer and is
        // appended.
        this.mViewModel.getMoreLivePlayBackIMList(this.mTIMLiveRoomParams.getId());
    }


    @Override
    protected BaseQuickAdapter getListAdapter() {

        // The adapter starts with no data; the chat observers fill it.
        TIMLiveRoomChatAdapter timLiveRoomChatAdapter = new TIMLiveRoomChatAdapter(null);

        return timLiveRoomChatAdapter;
    }

    @Override
    public void onResume() {
        // The player is resumed before super.onResume, and isPause is cleared after, re-enabling
        // rotation-driven fullscreen.
        mAppVideoView.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        // Pauses the player and marks the fragment paused so onConfigurationChanged stops
        // switching fullscreen.
        mAppVideoView.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    public void onDestroyView() {
        // The player is released once playback has been started from the loaded detail.
        if (isPlay || mTIMLiveRoomDetailInfo != null) {
            // Release runs if either playback was prepared or a detail was received, since the
            // detail observer is where the player is built and started.
            mAppVideoView.getCurrentPlayer().release();
        }
        if (mOrientationUtils != null) {
            // Detaches the orientation listener before the view goes, so it no longer reacts to
            // rotation.
            mOrientationUtils.releaseListener();
        }
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Both conditions must hold: a video that has been prepared and a fragment that is not
            // paused.
            mAppVideoView.onConfigurationChanged(getActivity(), newConfig, mOrientationUtils, true, true);
        }
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        if (mOrientationUtils != null) {
            // Back first returns to portrait; if the player was in window fullscreen and
            // backFromWindowFull leaves it, the press is consumed with CANCEL.
            mOrientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return AppTurnBackHelper.BackPress.CANCEL;
        }

        // Otherwise the base helper decides how back is handled.
        return super.onTurnBack();
    }
}
