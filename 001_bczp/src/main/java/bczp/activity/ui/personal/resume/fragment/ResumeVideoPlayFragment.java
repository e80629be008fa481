/*
 * Plays one resume video in a GSY player and lets the user delete it. initArguments reads the
 * ResumeVideo from the arguments. When its id is 0 it uses the demo URL and hides the delete text,
 * otherwise it uses the real play URL; it then configures the player and starts it. A delete goes
 * through a confirm dialog to ResumeManageViewModel.deleteResumeVideo, and initLifeCycles finishes
 * the activity once the delete LiveData emits. Rotation handling stays off until onPrepared sets
 * isPlay and enables OrientationUtils, and it is skipped while paused; back presses leave full
 * screen before the base handler runs.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeVideoPlayActivity;
import bczp.activity.ui.personal.resume.bean.ResumeVideo;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;
import bczp.activity.widget.video.AppVideoLiveView;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.HashMap;

public class ResumeVideoPlayFragment extends BaseDetailFragment<ResumeManageViewModel> {

    /**
     * The bundle must carry a serialized ResumeVideo under
     * ResumeVideoPlayActivity.ARGUMENT_CLASS_RESUME_VIDEO, because initArguments casts it and
     * reads its id without a null check.
     */
    public static ResumeVideoPlayFragment newInstance(Bundle bundle) {
        ResumeVideoPlayFragment fragment = new ResumeVideoPlayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.gsyvideo_palyer)
    AppVideoLiveView mAppVideoView;

    /**
     * An id of 0 marks the demo video: it plays getDemoPlayUrl and cannot be deleted.
     */
    private ResumeVideo mResumeVideo;


    OrientationUtils mOrientationUtils;

    private boolean isPlay;

    /**
     * True from onPause until the next onResume; while it is set, onConfigurationChanged ignores
     * rotations.
     */
    private boolean isPause;

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // The right title text is the delete button, so it is styled white on the black bar.
        mRvActivityTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_color_black));
        mRightTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_white));
        mRightTitle.setText("删除视频");
    }

    @Override
    protected void initView() {
        super.initView();

        // Created disabled so that rotating before the video is prepared does nothing; onPrepared
        // and the lock listener switch it on later.
        mOrientationUtils = new OrientationUtils(getActivity(), mAppVideoView);

        mOrientationUtils.setEnable(false);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        //noinspection ConstantConditions
        mResumeVideo = (ResumeVideo) bundle.getSerializable(ResumeVideoPlayActivity.ARGUMENT_CLASS_RESUME_VIDEO);

        // Example: id 0 hides the delete text and plays the demo URL; id 42 shows it and plays
        // getPlayUrl.
        if (mResumeVideo.getId() == 0){
            mRightTitle.setVisibility(View.GONE);
        } else {
            mRightTitle.setVisibility(View.VISIBLE);
        }

        // The first dialog button only dismisses. The second dismisses and asks the view model to
        // delete by id; the outcome comes back through the LiveData observed in initLifeCycles,
        // not here.
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AppBaseConfirmDialog mAppBaseConfirmDialog = new AppBaseConfirmDialog(getContext())
                        .title("请确认")
                        .content("是否删除选中简历视频?")
                        .showAnim(new Swing())
                        .btnText("取消", "确定");
                mAppBaseConfirmDialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                mAppBaseConfirmDialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                mAppBaseConfirmDialog.dismiss();
                                mViewModel.deleteResumeVideo(mResumeVideo.getId());
                            }
                        });
                mAppBaseConfirmDialog.show();
            }
        });

        GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // The header map is attached to the video request through setMapHeadData below.
        HashMap<String, String> header = new HashMap<>();
        header.put("Referer", "http://android.example");
        // Touch gestures are off, the stream is cached while it plays, and full screen rotates
        // automatically and locks to landscape.
        gsyVideoOptionBuilder
                .setUrl(mResumeVideo.getId() == 0 ? mResumeVideo.getDemoPlayUrl(): mResumeVideo.getPlayUrl())
                .setIsTouchWiget(false)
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
                        // isPlay stays false until the first prepare. It decides whether rotation
                        // is handled.
                        mOrientationUtils.setEnable(true);
                        isPlay = true;
                    }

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
                if (mOrientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    mOrientationUtils.setEnable(!lock);
                }
            }
        })
                .build(mAppVideoView);

        // Must run after build, which applies the options and URL to the view; playback begins as
        // soon as arguments are read.
        mAppVideoView.startPlayLogic();


    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Whatever Boolean arrives, the activity finishes with RESULT_OK and an empty extras
        // bundle, so the caller can refresh its list.
        mViewModel.getResumeVideoDeleteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    public void onResume() {
        // The player resumes before the base onResume, and isPause is cleared only afterwards.
        mAppVideoView.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        mAppVideoView.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    public void onDestroyView() {
        // Releases the player, whether or not it was ever prepared.
        mAppVideoView.getCurrentPlayer().release();
        // OrientationUtils may be null if initView never ran, hence the guard.
        if (mOrientationUtils != null) mOrientationUtils.releaseListener();
        super.onDestroyView();
    }

    //如果旋转了就全屏
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Example: a rotation before onPrepared (isPlay false) or while paused is ignored; after
        // preparing and while in front, the view switches full screen with the current
        // OrientationUtils.
        if (isPlay && !isPause) {
            mAppVideoView.onConfigurationChanged(getActivity(), newConfig, mOrientationUtils, true, true);
        }
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // backToProtVideo runs first. backFromWindowFull then returns true if it closed a
        // full-screen window, and CANCEL consumes the press so the page stays open; only otherwise
        // does the base handler run.
        if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return super.onTurnBack();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_video_play_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_full;
    }
}
