/*
 * Shows a sample cover image for a video resume with two actions. Tapping the cover plays the demo
 * video, and the upload button opens a tip dialog. The ResumeVideo comes from the arguments under
 * ResumeVideoPlayActivity's key. Choosing upload in the dialog posts true on the
 * CHANGE_RESUME_VIDEO LiveEventBus channel for any screen that listens to it.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.live.viewmodel.TIMLiveViewModel;
import bczp.activity.ui.personal.resume.activity.ResumeVideoPlayActivity;
import bczp.activity.ui.personal.resume.bean.ResumeVideo;
import bczp.activity.ui.personal.resume.view.ResumeVideoTipDialog;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseDetailFragment;

import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class ResumeVideoDetailFragment extends BaseDetailFragment<TIMLiveViewModel> {


    public static ResumeVideoDetailFragment newInstance(Bundle bundle) {
        ResumeVideoDetailFragment fragment = new ResumeVideoDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.app_video_view)
    ImageView mAppVideoView;

    @BindView(R.id.ll_action_upload)
    RoundTextView mLLActionUpload;
    /**
     * Read from the arguments; it must be present, because initArguments uses it right away.
     */
    private ResumeVideo mResumeVideo;

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_video_detail_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);

        // Loading the cover here requires mAppVideoView to be bound already when initArguments
        // runs.
        mResumeVideo = (ResumeVideo) bundle.getSerializable(ResumeVideoPlayActivity.ARGUMENT_CLASS_RESUME_VIDEO);
        GlideApp.with(getContext())
                .load(mResumeVideo.getDemoCoverUrl())
                .into(mAppVideoView);

        mAppVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player gets a new ResumeVideo whose demo play URL ends up as the source
                // video's play URL.
                ResumeVideo resumeVideo = new ResumeVideo();
                resumeVideo.setDemoPlayUrl(mResumeVideo.getDemoCoverUrl());
                resumeVideo.setDemoPlayUrl(mResumeVideo.getDemoPlayUrl());
                ResumeVideoPlayActivity.show(getActivity(), resumeVideo);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        mLLActionUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeVideoTipDialog resumeVideoTipDialog = new ResumeVideoTipDialog(getActivity());
                resumeVideoTipDialog.setOnUploadClickListener(new ResumeVideoTipDialog.OnUploadClickListener() {
                    @Override
                    public void onUpload() {
                        // Only posts the event; this callback does not dismiss the dialog.
                        LiveEventBus.get("CHANGE_RESUME_VIDEO").post(true);
                    }

                    @Override
                    public void onJumpDetail() {
                        // This choice just closes the dialog.
                        resumeVideoTipDialog.dismiss();
                    }
                });
                resumeVideoTipDialog.show();
            }
        });
    }
}
