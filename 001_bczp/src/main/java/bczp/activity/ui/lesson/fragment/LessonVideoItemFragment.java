/*
 * Shows one lesson video page inside a list. The caller hands in the item through setVideo.
 * initArguments reads the list position and fills in the author, title, watch count,
 * attached-items badge and promo banner. initData builds the player with a cover, a Referer
 * header, looping and caching, raises the count each time the player is prepared, and pushes a
 * finished play to the shared view model. Clicks open the theme, category, share, attached-item
 * and promo screens, and both dialogs pause playback while open. onResume and onPause start,
 * resume and pause the player along with the fragment's lifecycle.
 */
package bczp.activity.ui.lesson.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.home.tactics.activity.TacticsThemeActivity;
import bczp.activity.ui.home.tactics.bean.TacticsItem;
import bczp.activity.ui.lesson.activity.LessonCategoryActivity;
import bczp.activity.ui.lesson.dialog.LessonObjectDialog;
import bczp.activity.ui.lesson.dialog.LessonShareDialog;
import bczp.activity.ui.lesson.model.LessonViewModel;
import bczp.activity.utils.AppJumpHelper;
import bczp.activity.widget.video.AppVideoPortraitView;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.DrawableStateTextView;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.text.DecimalFormat;
import java.util.HashMap;

public class LessonVideoItemFragment extends BaseViewModelFragment<LessonViewModel> {

    /**
     * Bundle keys; of the two, only the position key is read in this class, because the video
     * itself arrives through setVideo rather than through the bundle.
     */
    public static final String ARGUMENT_CLASS_VIDEO = "video";
    public static final String ARGUMENT_CLASS_VIDEO_POSITION = "video_position";

    @BindView(R.id.video_view)
    AppVideoPortraitView mVideoView;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_lesson_content)
    TextView mTvLessonContent;
    @BindView(R.id.rl_lesson_bottom_ad)
    View mRlLessonBottomAd;
    @BindView(R.id.tv_lesson_ad_count)
    TextView mTvLessonAdCount;
    @BindView(R.id.ll_lesson_vip)
    LinearLayout mLLLessonVip;
    @BindView(R.id.tv_lesson_vip)
    TextView mTvLessonVip;
    @BindView(R.id.iv_lesson_vip)
    ImageView mIvLessonVip;
    @BindView(R.id.iv_user_face)
    ImageView mIvUserFace;
    @BindView(R.id.tv_lesson_watch_count)
    DrawableStateTextView mTvLessonWatchCount;

    /**
     * Sets the given bundle as arguments; the caller must still call setVideo, since nothing here
     * takes the video out of the bundle.
     */
    public static LessonVideoItemFragment newInstance(Bundle bundle) {
        LessonVideoItemFragment fragment = new LessonVideoItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Item shown by this page; when it is null, initArguments leaves the views unfilled and
     * initData shows an error toast and the view's error state instead of building the player.
     */
    TacticsItem mVideo;
    GSYVideoOptionBuilder mGsyVideoOptionBuilder;

    // 当前fragment在列表中的位置
    int mVideoIndex = 0;

    /**
     * Must be called before initArguments and initData run, because they read mVideo only when
     * they run and nothing later redraws the views from it.
     */
    public void setVideo(TacticsItem video) {
        this.mVideo = video;
    }


    /**
     * Each dialog is created on first use and reused for later clicks; each click replaces its
     * data and its dismiss listener.
     */
    LessonObjectDialog mObjectDialog;
    LessonShareDialog mShareDialog;


    /**
     * Returns the host activity's class with an unchecked cast to a LifecycleOwner type, so
     * getActivity() must be non-null when this is called.
     */
    @Override
    public Class<? extends LifecycleOwner> bindContext() {
        return (Class<? extends LifecycleOwner>) getActivity().getClass();
    }

    @Override
    protected void initArguments(Bundle params) {
        super.initArguments(params);
        // Bundle.getInt returns 0 for a missing key, so the position falls back to 0; initData
        // later passes it to the player as the play position.
        mVideoIndex = params.getInt(ARGUMENT_CLASS_VIDEO_POSITION);

        if (mVideo == null) {
            return;
        }

        mTvUserName.setText(mVideo.getAccountName());
        mTvLessonContent.setText(mVideo.getTitle());

        // Counts above 10000 are shown in ten-thousands with one decimal and the 万 suffix, e.g.
        // 15000 → 15000/10000.0 = 1.5 → "1.5万"; exactly 10000 is not above the limit and shows as
        // "10000".
        if (mVideo.getViewCount() > 10000) {
            DecimalFormat df = new DecimalFormat("0.0");
            mTvLessonWatchCount.setText(String.format("%s万", df.format(mVideo.getViewCount() / 10000.0f)));
        } else {
            mTvLessonWatchCount.setText(String.valueOf(mVideo.getViewCount()));
        }


        // The badge shows how many items are attached to the video and is hidden when the list is
        // null or empty.
        if (mVideo.getItemsObj() != null && mVideo.getItemsObj().size() != 0) {
            mRlLessonBottomAd.setVisibility(View.VISIBLE);
            mTvLessonAdCount.setText(String.valueOf(mVideo.getItemsObj().size()));
        } else {
            mRlLessonBottomAd.setVisibility(View.GONE);
        }

        GlideApp.with(getContext()).load(mVideo.getLogo()).into(mIvUserFace);

        // The promo banner shows only when a display item exists and its mDisplay flag is set;
        // closing the banner clears that flag on the item itself.
        if (mVideo.getDisplayItem() != null && mVideo.getDisplayItem().mDisplay) {

            mLLLessonVip.setVisibility(View.VISIBLE);

            mTvLessonVip.setText(mVideo.getDisplayItem().getName());

            GlideApp.with(getContext()).load(mVideo.getDisplayItem().getImg1()).into(mIvLessonVip);

        } else {
            mLLLessonVip.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {
        super.initData();
        if (mVideo == null) {
            AppToastHelper.error("视频已失效");
            mVideoView.showError();
            return;
        }
        mVideoView.loadCoverImage(mVideo.getCoverURL(), 0);
        mGsyVideoOptionBuilder = new GSYVideoOptionBuilder();

        // Every play request sends this Referer header through the option builder's header map.
        HashMap<String, String> map = new HashMap<>();
        map.put("Referer", "http://android.example");

        // Touch gestures, auto-rotation and the full-screen lock are off, the video loops and is
        // cached while it plays, and the play URL also serves as the play tag next to the list
        // position.
        mGsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setMapHeadData(map)
                .setUrl(mVideo.getPlayURL())
                .setCacheWithPlay(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setLooping(true)
                .setPlayTag(mVideo.getPlayURL())
                .setNeedLockFull(false)
                .setPlayPosition(mVideoIndex)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Raises the count on the local item only and redraws it with the same
                        // ten-thousands rule that initArguments uses.
                        mVideo.setViewCount(mVideo.getViewCount() + 1);

                        if (mVideo.getViewCount() > 10000) {
                            DecimalFormat df = new DecimalFormat("0.0");
                            mTvLessonWatchCount.setText(String.format("%s万", df.format(mVideo.getViewCount() / 10000.0f)));
                        } else {
                            mTvLessonWatchCount.setText(String.valueOf(mVideo.getViewCount()));
                        }
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // 视频播放完
                        mViewModel.getVideoPlayComplete().setValue(true);
                    }
                })
                .build(mVideoView);


    }

    /**
     * Time in milliseconds of the last accepted click; onViewClicked uses it to drop clicks that
     * come less than 500 ms apart.
     */
    long lastClickTime;

    @Override
    protected int getContentLayoutId() {
        return R.layout.lesson_video_play_item;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @OnClick({R.id.rl_lesson_bottom_ad, R.id.ll_lesson_vip, R.id.tv_lesson_top_more, R.id.iv_lesson_vip_close, R.id.tv_lesson_bottom_more, R.id.iv_lesson_share})
    public void onViewClicked(View view) {

        // Only accepted clicks update the timestamp, so taps at 0, 300 and 600 ms go through at 0
        // and 600 ms, and the tap at 300 ms is dropped.
        if ((System.currentTimeMillis() - lastClickTime) < 500)
            return;
        lastClickTime = System.currentTimeMillis();

        switch (view.getId()) {
            case R.id.tv_lesson_top_more:
                TacticsThemeActivity.show(getContext());
                break;
            case R.id.tv_lesson_bottom_more:
                if (mVideo != null)
                    LessonCategoryActivity.show(getContext(), mVideo.getCateId());
                break;
            case R.id.iv_lesson_share:

                if (mVideo == null)
                    return;

                if (mShareDialog == null) {
                    mShareDialog = new LessonShareDialog(getActivity());
                }

                mShareDialog.setVideoData(mVideo);
                mShareDialog.show();
                // The listener is set after show; when the dialog closes, playback resumes unless
                // the dialog's mIsSharing flag is set.
                mShareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (mVideoView != null && !mShareDialog.mIsSharing)
                            mVideoView.onVideoResume(false);
                    }
                });
                // Pauses the video while the share dialog is open; the dismiss listener above
                // decides whether it resumes.
                if (mVideoView != null)
                    mVideoView.onVideoPause();
                break;
            case R.id.rl_lesson_bottom_ad:

                if (mObjectDialog == null) {
                    mObjectDialog = new LessonObjectDialog(getActivity());
                }

                // Passes the same item list whose size the badge shows.
                mObjectDialog.setData(mVideo.getItemsObj());
                mObjectDialog.show();
                mObjectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The video stays paused if the dialog reports that it is redirecting
                        // elsewhere.
                        if (mVideoView != null && !mObjectDialog.mIsRedirecting)
                            mVideoView.onVideoResume(false);
                    }
                });
                if (mVideoView != null)
                    mVideoView.onVideoPause();
                break;
            case R.id.ll_lesson_vip:

                // isAppPage chooses between an in-app route, called with source=lesson, and the
                // mobile URL opened in a web page with sharing turned off.
                if (mVideo.getDisplayItem().isAppPage()) {
                    AppJumpHelper.jumpToActivity(getActivity(), mVideo.getDisplayItem().getAppUrl(), "source=lesson");
                } else {
                    AppWebViewParams params = new AppWebViewParams();
                    params.setJumpUrl(mVideo.getDisplayItem().getMobileUrl());
                    params.setNeedShare(false);
                    AppShareWebViewActivity.show(getContext(), params);
                }

                break;
            case R.id.iv_lesson_vip_close:
                // The flag is cleared on the item itself, so the banner stays hidden if
                // initArguments runs again for the same item.
                mVideo.getDisplayItem().mDisplay = false;
                mLLLessonVip.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Needs both the view and the item; a paused player continues from where it stopped and is
        // not logged again.
        if (mVideoView != null && mVideo != null) {
            // 5: paused state
            if (mVideoView.getCurrentState() == 5) {
                mVideoView.onVideoResume(false);
            } else {
                // Any state other than paused starts playback and records a play log for the
                // item's ID through the view model.
                mVideoView.startPlayLogic();

                if(mVideo != null)
                    mViewModel.addLessonPlayLog(String.valueOf(mVideo.getID()));
            }
        }
    }

    @Override
    public void onPause() {
        // Pauses on every fragment pause, so the next onResume finds the paused state and resumes
        // instead of starting over and logging.
        super.onPause();
        if (mVideoView != null && mVideo != null)
            mVideoView.onVideoPause();
    }
}
