/*
 * Shows one full-screen shop video with its enterprise header, description and job summary, and
 * plays it while the fragment is resumed. The video object comes from setVideo rather than the
 * bundle, so it must be set before the base class runs initArguments and initData. Those two
 * methods fill the static views and cover image. onResume builds a fresh player, starts playback
 * and asks the LessonViewModel for a play log and the enterprise's jobs. The observer registered
 * in initLifeCycles turns the job-list result into the summary row, and onPause ends playback
 * again.
 */
package bczp.activity.ui.discovery.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.data.bean.EntJobList;
import bczp.activity.ui.entdetail.actvity.EntAccountPostJobActivity;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.entdetail.bean.ExploreShopData;
import bczp.activity.ui.lesson.model.LessonViewModel;
import bczp.activity.view.AppShareVideoBottomDialog;
import bczp.activity.widget.video.AppVideoPortraitView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppImageHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.AppLimitLayout;

import com.flyco.roundview.RoundLinearLayout;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.ArrayList;
import java.util.HashMap;

public class ExploreShopPlayItemFragment extends BaseViewModelFragment<LessonViewModel> {

    /**
     * Bundle keys for this fragment; only the position key is read here, the video itself is
     * passed through setVideo.
     */
    public final static String ARGUMENT_CLASS_VIDEO = "video";
    public final static String ARGUMENT_CLASS_VIDEO_POSITION = "video_position";

    @BindView(R.id.video_view)
    AppVideoPortraitView mVideoView;
    @BindView(R.id.iv_ent_logo)
    ImageView mIvUserFace;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_content)
    AppLimitLayout mTvLessonContent;
    @BindView(R.id.rl_job)
    ConstraintLayout mRLJob;
    @BindView(R.id.tv_job_count)
    TextView mTvCount;
    @BindView(R.id.tv_job_content)
    TextView mTvJobContent;
    @BindView(R.id.ll_job_content)
    RoundLinearLayout mLLJobContent;


    /**
     * Stays null if setVideo was never called; every method checks it, and initData shows an error
     * state in that case.
     */
    ExploreShopData.Video mVideo;
    GSYVideoOptionBuilder mGsyVideoOptionBuilder;
    /**
     * Index of this page in the list, read from the bundle and handed to the player as its play
     * position.
     */
    int mVideoIndex = 0;
    /**
     * Timestamp of the last accepted click, used by onViewClicked to drop taps closer than 500 ms
     * apart.
     */
    long lastClickTime;

    public static ExploreShopPlayItemFragment newInstance(Bundle bundle) {
        ExploreShopPlayItemFragment fragment = new ExploreShopPlayItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must run before initArguments and initData, which read mVideo to fill the views and load the
     * cover.
     */
    public void setVideo(ExploreShopData.Video video) {
        this.mVideo = video;
    }


    @Override
    public Class<? extends LifecycleOwner> bindContext() {
        return getActivity().getClass();
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The position is read before the null check, so it is kept even when no video was set.
        mVideoIndex = bundle.getInt(ARGUMENT_CLASS_VIDEO_POSITION);

        if (null == mVideo)
            return;

        AppImageHelper.setEntFaceImageViewSrc(getContext(), mIvUserFace, mVideo.getEntLogo());
        mTvUserName.setText(mVideo.getEntShortName());
        mTvLessonContent.setText(mVideo.getDescription(), null);
        // Folds the description to two lines with an ellipsis and a coloured unfold label that
        // expands it.
        mTvLessonContent.setFoldLine(2);
        mTvLessonContent.setEllipsize("...");
        mTvLessonContent.setUnfoldText(" 查看更多");
        mTvLessonContent.setFoldColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));

        // With zero jobs the job row is hidden entirely; otherwise the count is shown, e.g. 5
        // gives "职位(5)".
        if (mVideo.getJobCount() == 0) {
            mRLJob.setVisibility(View.GONE);
        } else {
            mRLJob.setVisibility(View.VISIBLE);
            mTvCount.setText(String.format("职位(%s)", mVideo.getJobCount()));
        }
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getEntJobListLiveData().observe(this, new Observer<EntJobList>() {
            private ArrayList<String> mTitles;

            @Override
            public void onChanged(EntJobList entJobList) {
                // The total in the text is mVideo's job count, not the list size: with 3 jobs A,
                // B, C and a count of 7 the text is "A、B等7个职位". A list of exactly 2 takes the else
                // branch and names only the first job.
                if (!AppCollectionHelper.isEmpty(entJobList.JobData)) {

                    if (entJobList.JobData.size() > 2)
                        mTvJobContent.setText(String.format("%s、%s等%s个职位",
                                entJobList.JobData.get(0).JobName,
                                entJobList.JobData.get(1).JobName, mVideo.getJobCount()));
                    else
                        mTvJobContent.setText(String.format("%s等%s个职位", entJobList.JobData.get(0).JobName, mVideo.getJobCount()));
                    mLLJobContent.setVisibility(View.VISIBLE);

                    mLLJobContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EntAccountPostJobActivity.show(getContext(), String.valueOf(mVideo.getEntSn()));
                        }
                    });
                } else {
                    mLLJobContent.setVisibility(View.GONE);
                    // The listener is removed as well as the view hidden, so a hidden summary
                    // never opens the job screen.
                    mLLJobContent.setOnClickListener(null);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        if (mVideo == null) {
            AppToastHelper.error("视频已失效");
            mVideoView.showError();
        } else {
            mVideoView.loadCoverImage(mVideo.getCoverUrl(), 0);
            mVideoView.setCoverLoad(new AppVideoPortraitView.CoverLoad() {
                @Override
                public void onCoverLoad(int width, int height) {
                    if (mVideoView != null) {
                        // Multiplying by 1.0f avoids integer division. Covers wider than 3:4 get
                        // 75 dp of bottom padding: 1080x1080 gives 1.0 and is padded, while
                        // 1080x1920 gives 0.5625 and gets none. The null check guards a callback
                        // that arrives after the view is gone.
                        if ((width * 1.0f) / height > 3.0f / 4)
                            mVideoView.setPadding(0, 0, 0, UIHelper.dpToPx(App.getContext(), 75));
                        else
                            mVideoView.setPadding(0, 0, 0, 0);
                    }
                }
            });
        }
    }

    @OnClick({R.id.rl_job, R.id.iv_ent_logo, R.id.iv_share})
    public void onViewClicked(View view) {
        // Debounce: the timestamp is updated before the null check, so even an ignored click
        // restarts the 500 ms window.
        if (System.currentTimeMillis() - lastClickTime < 500)
            return;
        lastClickTime = System.currentTimeMillis();

        if (null == mVideo)
            return;

        switch (view.getId()) {
            case R.id.rl_job:
                EntAccountPostJobActivity.show(getContext(), String.valueOf(mVideo.getEntSn()));
                break;
            case R.id.iv_ent_logo:
                EntDetailActivity.show(getContext(), String.valueOf(mVideo.getEntSn()));
                break;
            // The share dialog gets the share URL, title, video id, cover, enterprise serial and
            // description of this video.
            case R.id.iv_share://分享
                new AppShareVideoBottomDialog(getActivity())
                        .jumpUrl(mVideo.getShareUrl())
                        .title(mVideo.getTitle())
                        .video(String.valueOf(mVideo.getVideoID()))
                        .imageUrl(mVideo.getCoverUrl())
                        .entSn(String.valueOf(mVideo.getEntSn()))
                        .description(mVideo.getDescription())
                        .show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the previous job summary so stale text is not shown until the new job list
        // arrives from the request below.
        mTvJobContent.setText("");
        if (mVideoView != null && mVideo != null) {

            // A new option builder is made on every resume. It disables touch gestures, loops
            // playback, caches while playing, and tags the player with the play URL.
            mGsyVideoOptionBuilder = new GSYVideoOptionBuilder();
            HashMap<String, String> header = new HashMap<>();
            header.put("Referer", "http://android.company.example");
            mGsyVideoOptionBuilder
                    .setIsTouchWiget(false)
                    .setMapHeadData(header)
                    .setUrl(mVideo.getPlayUrl())
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setLooping(true)
                    .setPlayTag(mVideo.getPlayUrl())
                    .setNeedLockFull(false)
                    .setPlayPosition(mVideoIndex)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                        }

                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            super.onAutoComplete(url, objects);
                            //播完了，可以结束了
                            mViewModel.getVideoPlayComplete().setValue(true);
                        }
                    })
                    .build(mVideoView);


            // Playback starts first, then the play is logged and the enterprise's jobs are
            // requested; their result reaches the observer set in initLifeCycles.
            mVideoView.startPlayLogic();
            mViewModel.addLessonPlayLog(String.valueOf(mVideo.getVideoID()));
            mViewModel.getEntAccountPostJobs(String.valueOf(mVideo.getEntSn()), "");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null && mVideo != null) {
            // Ends playback when the page leaves the foreground; onResume rebuilds the player and
            // starts again.
            mVideoView.onCompletion();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.explore_shop_play_item_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
