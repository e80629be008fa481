/*
 * Shows one enterprise video with a player at the top and, below it, the enterprise's job list.
 * The job list's header holds the title, description, enterprise info, a horizontal strip of other
 * videos and a share button. initArguments reads the video id and position, and getContentData
 * asks EntDetailViewModel for the detail. The detail observer fills the header, requests the
 * enterprise's jobs, and builds the player options into gsyVideoOptionBuilder, which strip clicks
 * and onResume reuse. Lifecycle callbacks pause, resume and release the player. OrientationUtils
 * handles fullscreen rotation: it is enabled only once playback is prepared and is reset before
 * back press leaves fullscreen.
 */
package bczp.activity.ui.entdetail.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.data.bean.EntJobItem;
import bczp.activity.data.bean.EntJobList;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.entdetail.adapter.EntDetailJobListAdapter;
import bczp.activity.ui.entdetail.adapter.EntVideoItemAdapter2;
import bczp.activity.ui.entdetail.bean.EntVideoDetail;
import bczp.activity.ui.entdetail.viewmodel.EntDetailViewModel;
import bczp.activity.ui.entdetail.viewmodel.EntVideoViewModel;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.view.AppShareVideoBottomDialog;
import bczp.activity.widget.video.AppVideoView;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppColorHelper;
import cn.cytaria.framework.widget.behavior.FixAppBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.HashMap;

public class EntVideoDetailFragment extends BaseDetailFragment<EntDetailViewModel> {


    /**
     * Keys of the arguments bundle given to newInstance; initArguments reads the video id and
     * position keys.
     */
    public static final String ARGUMENT_STRING_VIDEO_ID = "video_id";
    public static final String ARGUMENT_CLASS_VIDEO_BASE_DATA = "base_video";
    public static final String ARGUMENT_CLASS_VIDEO_POSITION = "video_position";
    /*视频播放器*/
    @BindView(R.id.gsyvideo_palyer)
    AppVideoView mAppVideoView = null;

    /*岗位列表*/
    @BindView(R.id.rv_job)
    RecyclerView mRvJob;
    /*公司名称*/
    TextView mTvEntName;

    /*更多视频*/
    /*视频列表*/
    RecyclerView mRvEntVideo;
    /*视频列表适配器*/
    private EntVideoItemAdapter2 mEntVideoItemAdapter2;

    /*工作列表适配器*/
    private EntDetailJobListAdapter mEntDetailJobListAdapter;
    /*公司 sn*/

    String mEntSn;
    //视频播放工具类
    private OrientationUtils mOrientationUtils;
    //是否暂停
    private boolean isPause;
    //是否播放
    private boolean isPlay;
    /*是否自动播放*/
    private boolean mAutoPlay = false;

    /**
     * Holds the shouldAutoPlay flag that decides whether this fragment autoplays, and receives the
     * show-guide signal once autoplay starts.
     */
    EntVideoViewModel mEntVideoViewModel;

    //播放器配置
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    /*企业 logo*/
    ImageView mIvEntLogo;
    //--------头布局组件-------

    TextView mTvEntVideoTitle;

    TextView mTvEntVideoInfo;

    /**
     * Acts as the share button; its listener is set in the detail observer because it needs the
     * loaded detail.
     */
    TextView mLLActionShareVideo;

    /**
     * Opens EntDetailActivity for mEntSn, which stays null until the first detail arrives.
     */
    ConstraintLayout mLLEnterpriseInfo;
    TextView mTvJobColumnTitle;
    /**
     * Wraps the other-videos strip; hidden when there are fewer than two other videos.
     */
    LinearLayout mLLVideoColumn;
    /*视频 id*/

    String mVideoId;
    /*视频列表中的位置*/
    int mVideoIndex;


    /**
     * Title bar drawn over the app bar; its background fades as the app bar collapses.
     */
    @BindView(R.id.rv_activity_title)
    RelativeLayout mActivityTitle;
    /*左上角返回按钮*/
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    /*标题*/
    @BindView(R.id.tv_activity_title)
    TextView mTitle;
    @BindView(R.id.appbar_layout)
    FixAppBarLayout mAppBarLayout;

    /**
     * getInt yields 0 for a missing position, so the bundle should carry both the video id and the
     * position keys.
     */
    public static EntVideoDetailFragment newInstance(Bundle bundle) {
        EntVideoDetailFragment detailFragment = new EntVideoDetailFragment();
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();


        // The top-left back arrow finishes the host activity directly.
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mAppBarLayout.addOnOffsetChangedListener(new FixAppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(FixAppBarLayout appBarLayout, int verticalOffset) {
                Context context = EntVideoDetailFragment.this.getContext();

                // Blends the title bar from transparent to white across a range of app bar height
                // minus title bar height; e.g. heights 600 and 150 give a range of 450, and offset
                // -225 sits halfway.
                AppColorHelper.handleTitleBarColorEvaluate(context,
                        mActivityTitle, -verticalOffset, appBarLayout.getHeight() - mActivityTitle.getHeight(),
                        R.color.transparent, R.color.white);

                // Once the scrolled distance reaches that range (450 above), the title shows and
                // the dark back icon replaces the light one; below it the title is hidden again.
                if (appBarLayout.getHeight() - mActivityTitle.getHeight() <= -verticalOffset) {
                    mTitle.setVisibility(View.VISIBLE);
                    mIvLeftBack.setImageResource(R.drawable.ic_app_left_black_back);
                } else {
                    mIvLeftBack.setImageResource(R.drawable.ic_app_left_back);
                    mTitle.setVisibility(View.GONE);
                }
            }
        });

        //外部辅助的旋转，帮助全屏
        mOrientationUtils = new OrientationUtils(this.getActivity(), mAppVideoView);
//初始化不打开外部的旋转
        mOrientationUtils.setEnable(false);

//设置返回按键功能
        mAppVideoView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Rotates through OrientationUtils first, then opens window fullscreen hiding both the
        // action bar and the status bar.
        mAppVideoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//直接横屏
                mOrientationUtils.resolveByClick();

//第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                mAppVideoView.startWindowFullscreen(EntVideoDetailFragment.this.getActivity(), true, true);
            }
        });


        // Inflated with no parent because it becomes the job adapter's header below, so the video
        // info, strip and job list scroll as one list.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ent_video_detail_fragment_header_view, null);

        mTvEntVideoTitle = view.findViewById(R.id.tv_ent_video_title);

        mTvEntVideoInfo = view.findViewById(R.id.tv_ent_video_info);

        mLLActionShareVideo = view.findViewById(R.id.ll_action_share_video);
        mIvEntLogo = view.findViewById(R.id.iv_ent_logo);
        mTvEntName = view.findViewById(R.id.tv_ent_name);
        mLLEnterpriseInfo = view.findViewById(R.id.ll_enterprise_info);

        mTvJobColumnTitle = view.findViewById(R.id.tv_job_column);

        mLLVideoColumn = view.findViewById(R.id.ll_video_column);

        mRvEntVideo = view.findViewById(R.id.rv_ent_video);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvEntVideo.setLayoutManager(manager);

        // Starts with no data; the detail observer fills it.
        mEntVideoItemAdapter2 = new EntVideoItemAdapter2(null);
        mRvEntVideo.setAdapter(mEntVideoItemAdapter2);

        // Keeps the inner strip out of nested scrolling with the outer layout.
        mRvEntVideo.setNestedScrollingEnabled(false);

        // Switching video marks the picked id and redraws all items to move the highlight. It then
        // releases current playback and updates the header text. Finally it rebuilds the player
        // from gsyVideoOptionBuilder with the new URL and title. The builder is set in the same
        // detail callback that fills this strip, so it exists by the time an item can be clicked.
        mEntVideoItemAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EntVideoDetail.OtherVideoInfoBean videoItem = (EntVideoDetail.OtherVideoInfoBean) adapter.getData().get(position);

                mEntVideoItemAdapter2.setSelectVideoID(videoItem.getVideoId());
                mEntVideoItemAdapter2.notifyDataSetChanged();


                mAppVideoView.release();

                mTvEntVideoTitle.setText(videoItem.getTitle());

                mTvEntVideoInfo.setText(videoItem.getDescription());

                gsyVideoOptionBuilder.setUrl(videoItem.getPlayURL()).setVideoTitle(videoItem.getTitle());

                gsyVideoOptionBuilder.build(mAppVideoView);

                mAppVideoView.startPlayLogic();
            }
        });

        LinearLayoutManager jobLayoutManager = new LinearLayoutManager(getContext());
        jobLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvJob.setLayoutManager(jobLayoutManager);

        mEntDetailJobListAdapter = new EntDetailJobListAdapter();
        // The header occupies the top of the job list ahead of the job items.
        mEntDetailJobListAdapter.addHeaderView(view);
        mRvJob.setAdapter(mEntDetailJobListAdapter);

        mEntDetailJobListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EntJobItem jobItem = (EntJobItem) adapter.getData().get(position);
                // Opens the job detail page for the clicked job's sn.
                JobDetailActivity.show(getActivity(), jobItem.getJobSn());
            }
        });


        mLLEnterpriseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EntDetailActivity.show(getActivity(), mEntSn);
            }
        });


    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // May be null when the key is absent; getContentData passes it to getVideoDetail.
        mVideoId = bundle.getString(ARGUMENT_STRING_VIDEO_ID);

        // Passed to setPlayPosition when the player is built; 0 if the key is absent.
        mVideoIndex = bundle.getInt(ARGUMENT_CLASS_VIDEO_POSITION);
    }

    @Override
    protected void initLifeCycles(Lifecycle mLifecycle) {
        super.initLifeCycles(mLifecycle);

        mEntVideoViewModel = addViewModelInstance(EntVideoViewModel.class);

        // Autoplay is armed only while the view model's flag is still false. Setting the flag to
        // true here means a later fragment that reads it true does not autoplay.
        if (!mEntVideoViewModel.isShouldAutoPlay()) {
            /*点击进入的时候自动播放*/
            mAutoPlay = true;
            mEntVideoViewModel.setShouldAutoPlay(true);

        }

        mViewModel.getEntVideoDetailLiveData().observe(this, new Observer<EntVideoDetail>() {
            @Override
            public void onChanged(final EntVideoDetail videoDetail) {
                // The strip is hidden for a null, empty or single-item list; e.g. size 1 hides it
                // and size 3 shows it.
                if (AppCollectionHelper.isEmpty(videoDetail.getOtherVideoInfo()) || videoDetail.getOtherVideoInfo().size() <= 1) {
                    mLLVideoColumn.setVisibility(View.GONE);
                } else {
                    /*其他视频列表*/
                    mEntVideoItemAdapter2.setSelectVideoID(videoDetail.getVideoId());
                    mEntVideoItemAdapter2.setNewData(videoDetail.getOtherVideoInfo());

                    // Finds the current video in the strip and scrolls to it 1000 ms later; e.g. a
                    // match at index 2 scrolls to 2. break stops at the first match.
                    for (int i = 0; i < videoDetail.getOtherVideoInfo().size(); i++) {
                        if (videoDetail.getOtherVideoInfo().get(i).getVideoId().equals(videoDetail.getVideoId())) {
                            final int finalI = i;
                            mRvEntVideo.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mRvEntVideo != null) {
                                        mRvEntVideo.smoothScrollToPosition(finalI);
                                    }
                                }
                            }, 1000);
                            break;
                        }
                    }
                    mLLVideoColumn.setVisibility(View.VISIBLE);
                }

                mTvEntVideoTitle.setText(videoDetail.getTitle());
                mTvEntVideoInfo.setText(videoDetail.getDescription());

                // Kept for the enterprise-info click and for the job request below.
                mEntSn = String.valueOf(videoDetail.getEntSn());

                // Asynchronous; the result arrives in the job list observer below.
                mViewModel.getEntAccountPostJobs(mEntSn, "");

                mTvEntName.setText(videoDetail.getEntName());//公司名称

                mTitle.setText(videoDetail.getEntName());

                GlideApp.with(getContext()).load(videoDetail.getEntLogo()).placeholder(R.drawable.ic_app_default_ent_logo).into(mIvEntLogo); //公司 logo


                // A new builder is made for each detail emission, replacing the one strip clicks
                // and onResume use.
                gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
                HashMap<String, String> map = new HashMap<>();
                // Adds a Referer header to the player's requests through setMapHeadData.
                map.put("Referer", "http://android.recruit.example");

                gsyVideoOptionBuilder.setUrl(videoDetail.getPlayURL())//视频地址
                        .setVideoTitle(videoDetail.getTitle()) //设置视频标题
                        .setCacheWithPlay(true) //边播放边缓存
                        .setRotateViewAuto(true) //自动旋转
                        .setLockLand(false)
                        .setAutoFullWithSize(false)
                        .setShowFullAnimation(false)
                        .setOnlyRotateLand(true)

                        .setNeedLockFull(true).setMapHeadData(map).setPlayTag(videoDetail.getPlayURL()).setPlayPosition(mVideoIndex)
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            // isPlay set here lets onConfigurationChanged forward rotation;
                            // OrientationUtils was disabled until now.
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                                //开始播放了才能旋转和全屏
                                mOrientationUtils.setEnable(true);
                                isPlay = true;
                            }

                            // Leaving fullscreen returns the screen to portrait through
                            // OrientationUtils.
                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                                if (mOrientationUtils != null) {
                                    mOrientationUtils.backToProtVideo();
                                }
                            }
                        }).setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // Auto-rotation is switched off while the lock is on and back on when it
                        // is released.
                        if (mOrientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            mOrientationUtils.setEnable(!lock);
                        }
                    }
                });
                // Applies all options to the view; playback starts only through startPlayLogic.
                gsyVideoOptionBuilder.build(mAppVideoView);


                // Starts playback once, then clears mAutoPlay so later detail emissions do not
                // restart it, and signals the view model to show the guide.
                if (mAutoPlay) {
                    mAppVideoView.getCurrentPlayer().startPlayLogic();
                    mAutoPlay = false;
                    mEntVideoViewModel.getShowEntGuideLiveData().setValue(true);
                }

                // The listener captures this emission's videoDetail and is replaced on each new
                // emission.
                mLLActionShareVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppShareVideoBottomDialog dialog = new AppShareVideoBottomDialog(getActivity());
                        dialog
                                .jumpUrl(videoDetail.getShareUrl())
                                .title(videoDetail.getTitle())
                                .video(String.valueOf(videoDetail.getID()))
                                .imageUrl(videoDetail.getCoverURL())
                                .entSn(videoDetail.getEntSn())
                                .description(videoDetail.getDescription())
                                .show();
                    }
                });
            }
        });

        mViewModel.getEntJobListLiveData().observe(this, new Observer<EntJobList>() {
            @Override
            public void onChanged(EntJobList jobList) {
                // An empty job list only hides the column title; the adapter keeps any jobs it
                // already shows.
                if (AppCollectionHelper.isEmpty(jobList.getJobData())) {
                    mTvJobColumnTitle.setVisibility(View.GONE);
                } else {
                    mTvJobColumnTitle.setVisibility(View.VISIBLE);
                    mEntDetailJobListAdapter.setNewData(jobList.getJobData());
                }
            }
        });

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ent_video_detail_fragment;
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Loads the detail for the id read in initArguments; the result reaches the detail
        // observer.
        mViewModel.getVideoDetail(mVideoId);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAppVideoView != null) {
            // Only a paused player is resumed. Other states go through startPlayLogic once the
            // detail has set up the player, so a page swiped to starts playing.
            if (mAppVideoView.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
                mAppVideoView.getCurrentPlayer().onVideoResume(false);
            } else if (gsyVideoOptionBuilder != null) {
                mAppVideoView.getCurrentPlayer().startPlayLogic();
            }
        }
        // Cleared so onConfigurationChanged forwards rotation again.
        isPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAppVideoView != null) {
            // Paused here and resumed by onResume, which checks for the pause state.
            mAppVideoView.getCurrentPlayer().onVideoPause();
        }
        // While set, onConfigurationChanged ignores rotation.
        isPause = true;
    }

    @Override
    public void onDestroyView() {
        if (mAppVideoView != null) {
            // Releases playback before the view is torn down in super.
            mAppVideoView.getCurrentPlayer().release();
        }
        if (mOrientationUtils != null)
            mOrientationUtils.releaseListener();
        super.onDestroyView();
    }

    //如果播放了才能旋转和全屏
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation reaches the player only after onPrepared has run and while the fragment is not
        // paused.
        if (isPlay && !isPause) {
            mAppVideoView.onConfigurationChanged(this.getActivity(), newConfig, mOrientationUtils, true, true);

        }
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Orientation is reset to portrait first. If GSYVideoManager then leaves window
        // fullscreen, CANCEL consumes the back press; otherwise the default handling runs.
        if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this.getActivity())) {
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return super.onTurnBack();
    }
}
