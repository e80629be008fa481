/*
 * Shows the user's online resumes, uploaded attachment resumes and resume video, each fed by a
 * LiveData on ResumeManageViewModel. getContentData starts the three loads, and the observers
 * registered in initLifeCycles push the results into two RecyclerView adapters and the video page
 * view. Click handlers set up in initView open dialogs or other screens, and edits go through the
 * view model, whose modify and delete LiveData then refresh the adapters. Reloads are triggered by
 * returns to onActivityResult, by ResumeChangeEvent on EventBus and by a LiveEventBus key;
 * online-resume reloads wait 500 ms through HandlerComponent. mResume is shared between the
 * online-item click handler and the open-state observer.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeAttachPreviewActivity;
import bczp.activity.ui.personal.resume.activity.ResumeEditActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoEduExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoWorkExprAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeUploadActivity;
import bczp.activity.ui.personal.resume.activity.ResumeVideoDetailActivity;
import bczp.activity.ui.personal.resume.activity.ResumeVideoPlayActivity;
import bczp.activity.ui.personal.resume.adapter.ResumeAttachAdapter;
import bczp.activity.ui.personal.resume.adapter.ResumeOnlineAdapter;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.bean.ResumeAttach;
import bczp.activity.ui.personal.resume.bean.ResumeOpenState;
import bczp.activity.ui.personal.resume.bean.ResumeVideo;
import bczp.activity.ui.personal.resume.event.ResumeChangeEvent;
import bczp.activity.ui.personal.resume.view.ResumeVideoTipDialog;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;
import bczp.activity.view.AppRvSpaceDecorator;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.DrawableStateTextView;
import cn.cytaria.framework.view.MultiplePageView;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.OnOperItemClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;
import cn.cytaria.framework.widget.tip.dialog.AppBaseEditDialog;
import cn.cytaria.framework.widget.tip.dialog.IOSActionMenuDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的简历
 */
public class ResumeManageFragment1 extends BaseDetailFragment<ResumeManageViewModel> {

    /**
     * Builds the fragment and attaches the caller's bundle as its arguments.
     */
    public static ResumeManageFragment1 newInstance(Bundle args) {
        ResumeManageFragment1 fragment = new ResumeManageFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Close icon and the tip banner it hides.
     */
    private ImageView mIvClose;
    private RelativeLayout mRlTip;

    /**
     * Both buttons are hidden once their list reaches its cap: 3 attachments for upload, 4 online
     * resumes for create.
     */
    private TextView mTvUpload, mTvCreate;
    private RecyclerView mRvResumeOnline, mRvResumeAttach;
    private ResumeOnlineAdapter mOnlineAdapter;
    private ResumeAttachAdapter mAttachAdapter;

    /**
     * Switches the attachment area between its empty page and the list.
     */
    private MultiplePageView mMultipleAttach;

    /**
     * The host activity's result is set to RESULT_OK before the default back handling, so the
     * caller always receives OK, whether or not anything changed.
     */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Uses getActivity() without a null check, so this runs only while the fragment is
        // attached.
        getActivity().setResult(Activity.RESULT_OK);
        return super.onTurnBack();
    }

    @Override
    protected void initView() {
        super.initView();

        // All views, including the video views declared at the end of the class, are looked up
        // from mRoot here; the observers in initLifeCycles use these fields.
        mIvClose = mRoot.findViewById(R.id.iv_close);
        mRlTip = mRoot.findViewById(R.id.rl_tip);

        mTvUpload = mRoot.findViewById(R.id.tv_upload);
        mTvCreate = mRoot.findViewById(R.id.tv_create);

        mRvResumeOnline = mRoot.findViewById(R.id.rv_resume_online);
        mRvResumeAttach = mRoot.findViewById(R.id.rv_resume_attach);

        mMultipleAttach = mRoot.findViewById(R.id.multiplepageview1);

        mLLActionAddResumeVideo = mRoot.findViewById(R.id.ll_action_add_resume_video);
        mVideoMultiplePageView = mRoot.findViewById(R.id.videoMultiplePageView);

        mLLJumpResumeVideoDetail = mRoot.findViewById(R.id.ll_jump_resume_video_detail);
        mAppVideoView = mRoot.findViewById(R.id.app_video_view);

        mExampleView = mRoot.findViewById(R.id.iv_example);

        // Both lists scroll vertically and get 9 dp spacing between items.
        mRvResumeOnline.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvResumeAttach.setLayoutManager(new LinearLayoutManager(getContext()));

        mRvResumeOnline.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(getContext(), 9)));
        mRvResumeAttach.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(getContext(), 9)));

        mOnlineAdapter = new ResumeOnlineAdapter();
        mAttachAdapter = new ResumeAttachAdapter();

        mRvResumeOnline.setAdapter(mOnlineAdapter);
        mRvResumeAttach.setAdapter(mAttachAdapter);

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the banner view; nothing here stores the choice.
                mRlTip.setVisibility(View.GONE);
            }
        });

        mTvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count comes from the adapter's current data, so the limit follows the last
                // loaded list; the list observer also hides this button at 4 or more.
                int count = mOnlineAdapter.getData().size();
                // For example, with 3 resumes the type menu opens; with 4 a toast says at most 4
                // resumes can be created.
                if (count < 4) {
                    String[] strings = new String[]{"兼职简历", "全职简历"};
                    final IOSActionMenuDialog iosActionMenuDialog = new IOSActionMenuDialog(getActivity(), strings, null);
                    iosActionMenuDialog.title("创建新简历");
                    iosActionMenuDialog.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            iosActionMenuDialog.dismiss();
                            // Position 0 is the first menu entry, the part-time resume, and uses
                            // request code 14; any other position creates a full-time resume with
                            // code 13. Both codes lead to the same delayed reload in
                            // onActivityResult.
                            if (position == 0) {
                                ResumeAddActivity.show(ResumeManageFragment1.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_ADD_PTRESUME, ResumeAddActivity.ARGUMENT_INT_PTRESUME);
                            } else {
                                ResumeAddActivity.show(ResumeManageFragment1.this, ARGUMENT_REQUEST_CODE_RESUME_INFO_ADD_RESUME, ResumeAddActivity.ARGUMENT_INT_NORMALRESUME);
                            }
                        }
                    });
                    iosActionMenuDialog.show();
                } else {
                    AppToastHelper.show("最多创建4份简历");
                }
            }
        });

        mTvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResumeUploadActivity.show(ResumeManageFragment1.this, ARGUMENT_REQUEST_CODE_RESUME_ATTACH_UPLOAD);
            }
        });

        mOnlineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // mResume is set from the tapped item before the switch and stays set afterwards;
                // the open-state observer later passes it to the work-experience screen.
                mResume = mOnlineAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_resume_name: {
                        final AppBaseEditDialog appBaseEditDialog = new AppBaseEditDialog(getActivity());
                        appBaseEditDialog.title("修改简历名称");
                        appBaseEditDialog.hint("请输入简历名称");
                        appBaseEditDialog.content(mResume.getTitle());
                        appBaseEditDialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                appBaseEditDialog.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // An empty name shows an error toast and leaves the dialog open,
                                // so the user can correct it.
                                if (AppTextHelper.isEmpty(appBaseEditDialog.getContentText())) {
                                    AppToastHelper.error("简历名称不能为空");
                                } else {
                                    appBaseEditDialog.dismiss();
                                    // The observer for getResumeOnlineInfoModifyLiveData only
                                    // redraws the list and does not replace its data.
                                    mViewModel.modifyOnlineResumeTitle(mResume, appBaseEditDialog.getContentText());
                                }
                            }
                        });
                        appBaseEditDialog.show();
                        break;
                    }


                    case R.id.tv_edit: {
                        // Started from the activity rather than with a request code on this
                        // fragment, so its result does not arrive in this fragment's
                        // onActivityResult.
                        ResumeEditActivity.show(getActivity(), mResume.getResSn());


                        break;
                    }
                    // Both visibility states make the same call with the resume's serial; the
                    // answer arrives through getResumeModifyOpenStateLiveData.
                    case R.id.tb_open: {
                        if (mResume.isHidden()) {
                            mViewModel.modifyResumeOpenState(mResume.getResSn());
                        } else {
                            mViewModel.modifyResumeOpenState(mResume.getResSn());
                        }
                        break;
                    }


                }
            }
        });


        mAttachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the attachment's show URL in a preview screen titled "resume preview" with
                // sharing off, and also passes the analysed flag and the attachment id.
                ResumeAttach attach = mAttachAdapter.getItem(position);
                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setJumpUrl(attach.getShowUrl());
                appWebViewParams.setTitle("简历预览");
                appWebViewParams.setNeedShare(false);
                ResumeAttachPreviewActivity.show(getContext(), appWebViewParams, attach.isIsAnalyze(), attach.getId());

            }
        });

        mAttachAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final ResumeAttach attach = mAttachAdapter.getItem(position);
                switch (view.getId()) {
                    // Only the more icon is handled; it opens a rename/delete menu for this
                    // attachment.
                    case R.id.iv_more:
                        String[] strings = new String[]{"重命名", "删除"};
                        final IOSActionMenuDialog iosActionMenuDialog = new IOSActionMenuDialog(getActivity(), strings, null);
                        iosActionMenuDialog.title("请选择");
                        iosActionMenuDialog.setOnOperItemClickL(new OnOperItemClickL() {
                            @Override
                            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                                switch (position) {
                                    case 0: {
                                        String name;
                                        final String suffix;
                                        //重命名
                                        if (attach.getTitle().contains(".")) {
                                            String title = attach.getTitle();
                                            int index = title.lastIndexOf(".");
                                            name = title.substring(0, index);
                                            suffix = title.substring(index);
                                        } else {
                                            name = attach.getTitle();
                                            suffix = "";
                                        }
                                        final AppBaseEditDialog appBaseEditDialog = new AppBaseEditDialog(getActivity());
                                        appBaseEditDialog.title("修改简历名称");
                                        appBaseEditDialog.hint("请输入简历名称");
                                        appBaseEditDialog.content(name);
                                        appBaseEditDialog.setOnBtnClickL(new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                appBaseEditDialog.dismiss();
                                            }
                                        }, new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                if (AppTextHelper.isEmpty(appBaseEditDialog.getContentText())) {
                                                    AppToastHelper.error("简历名称不能为空");
                                                } else {
                                                    appBaseEditDialog.dismiss();
                                                    // The untouched suffix is passed next to the new
                                                    // name, so the file extension is kept on rename.
                                                    mViewModel.modifyAttachResumeTitle(attach, appBaseEditDialog.getContentText(), suffix);
                                                }
                                            }
                                        });
                                        appBaseEditDialog.show();
                                        break;
                                    }
                                    case 1: {
                                        // Deletion waits for confirmation; the deleted item comes
                                        // back through getResumeAttachDeleteLiveData.
                                        AppBaseConfirmDialog appConfirmDialog = new AppBaseConfirmDialog(getActivity());
                                        appConfirmDialog.content("确认删除吗？");
                                        appConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                appConfirmDialog.dismiss();
                                            }
                                        }, new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                appConfirmDialog.dismiss();
                                                mViewModel.deleteResumeAttach(attach);
                                            }
                                        });
                                        appConfirmDialog.show();
                                        break;

                                    }
                                }
                                // The menu is closed after the rename or delete dialog has been
                                // built and shown.
                                iosActionMenuDialog.dismiss();
                            }
                        });
                        iosActionMenuDialog.show();
                        break;
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_manage_fragment1;
    }

    /**
     * Last online resume whose child view was tapped; null until the first such tap.
     */
    private Resume mResume;

    /**
     * Created in initLifeCycles and added as a lifecycle observer; startDelay schedules a message
     * whose handler reloads the online list, so it has to exist before resumeChangeEvent or
     * onActivityResult call it.
     */
    private HandlerComponent mHandlerComponent;

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mHandlerComponent = new HandlerComponent();
        mHandlerComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void handleMessageListener(Message message) {
                // Each delayed message reloads through getResumeList2, not getResumeList.
                mViewModel.getResumeList2();
            }
        });
        lifecycle.addObserver(mHandlerComponent);

        // Observers use this fragment as lifecycle owner, so updates arrive only while it is
        // active.
        mViewModel.getResumeListLiveData().observe(this, new Observer<List<Resume>>() {
            @Override
            public void onChanged(List<Resume> resumes) {

                // Matches the limit in the create handler: with 3 resumes the button shows, with 4
                // or more it is gone.
                mTvCreate.setVisibility(resumes.size() >= 4 ? View.GONE : View.VISIBLE);
                // Replaces the adapter's whole list with the new result.
                mOnlineAdapter.setNewData(resumes);
            }
        });

        mViewModel.getResumeAttachListLiveData().observe(this, new Observer<List<ResumeAttach>>() {
            @Override
            public void onChanged(List<ResumeAttach> bcshResumeUploadInfos) {
                // With 3 or more attachments the upload button is hidden.
                mTvUpload.setVisibility(bcshResumeUploadInfos.size() >= 3 ? View.GONE : View.VISIBLE);

                // An empty result switches to the empty page; the adapter's data is only replaced
                // when the list has items.
                if (AppCollectionHelper.isEmpty(bcshResumeUploadInfos)) {
                    mMultipleAttach.showEmpty();
                } else {
                    mMultipleAttach.showContent();
                    mAttachAdapter.setNewData(bcshResumeUploadInfos);
                }
            }
        });

        mViewModel.getResumeOnlineInfoModifyLiveData().observe(this, new Observer<Resume>() {
            @Override
            public void onChanged(Resume resume) {
                // Redraws rows from the items the adapter already holds.
                mOnlineAdapter.notifyDataSetChanged();
            }
        });

        mViewModel.getResumeModifyOpenStateLiveData().observe(this, new Observer<ResumeOpenState>() {
            @Override
            public void onChanged(ResumeOpenState resumeOpenState) {
                // Updates the open state of the row whose serial the response names.
                mOnlineAdapter.updateOnStatus(resumeOpenState.getResSn());

                // Missing education shows a prompt leading to the education-add screen; the
                // work-experience check below is independent, so both prompts can appear, one
                // above the other.
                if (!resumeOpenState.isEducationStatus()) {
                    final AppBaseConfirmDialog appBaseTipDialog = new AppBaseConfirmDialog(getActivity());
                    appBaseTipDialog.content("您的简历还有可以完善的地方，是否前往?");
                    appBaseTipDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            appBaseTipDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            ResumeInfoEduExprAddActivity.show(getActivity());
                            appBaseTipDialog.dismiss();
                        }
                    });
                    appBaseTipDialog.show();
                }

                if (!resumeOpenState.isWorkExprStatus()) {
                    final AppBaseConfirmDialog appBaseTipDialog = new AppBaseConfirmDialog(getActivity());
                    appBaseTipDialog.content("您的简历还有可以完善的地方，是否前往?");
                    appBaseTipDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            appBaseTipDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            // Passes mResume, the last tapped online resume, to the
                            // work-experience screen.
                            ResumeInfoWorkExprAddActivity.show(getActivity(),mResume);
                            appBaseTipDialog.dismiss();
                        }
                    });
                    appBaseTipDialog.show();
                }
            }
        });

        mViewModel.getResumeAttachInfoModifyLiveData().observe(this, new Observer<ResumeAttach>() {
            @Override
            public void onChanged(ResumeAttach resume) {
                mAttachAdapter.notifyDataSetChanged();
            }
        });
        mViewModel.getResumeAttachDeleteLiveData().observe(this, new Observer<ResumeAttach>() {
            @Override
            public void onChanged(ResumeAttach resume) {
                // Removes the item, then recomputes the upload button and page from the remaining
                // count. For example, 3 to 2 shows upload again, and 1 to 0 shows the empty page.
                mAttachAdapter.delete(resume);
                mTvUpload.setVisibility(mAttachAdapter.getData().size() >= 3 ? View.GONE : View.VISIBLE);
                if (AppCollectionHelper.isEmpty(mAttachAdapter.getData())) {
                    mMultipleAttach.showEmpty();
                } else {
                    mMultipleAttach.showContent();
                }
            }
        });

        mViewModel.getResumeVideoLiveData().observe(this, new Observer<ResumeVideo>() {
            @Override
            public void onChanged(final ResumeVideo resumeVideo) {

                // A new error view is inflated on every update and installed before the status
                // check, so tvErrorReason always refers to the view that showError displays.
                View errorView = LayoutInflater.from(getContext()).inflate(R.layout.resume_video_unpass_view, null);

                TextView tvErrorReason = errorView.findViewById(R.id.tv_reason);
                mVideoMultiplePageView.setErrorView(errorView);

                // Listeners are replaced on each update so they capture the latest ResumeVideo.
                mLLActionAddResumeVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ResumeVideoTipDialog resumeVideoTipDialog = new ResumeVideoTipDialog(getActivity());
                        resumeVideoTipDialog.setOnUploadClickListener(new ResumeVideoTipDialog.OnUploadClickListener() {
                            @Override
                            public void onUpload() {
                                // After an upload from the tip dialog, the video info is loaded
                                // again.
                                mViewModel.getResumeVideoList();
                            }

                            @Override
                            public void onJumpDetail() {
                                ResumeVideoDetailActivity.show(getActivity(), resumeVideo);
                            }
                        });
                        resumeVideoTipDialog.show();
                    }
                });
                mLLJumpResumeVideoDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ResumeVideoDetailActivity.show(getActivity(), resumeVideo);
                    }
                });

                // An id of 0 loads the demo cover; any other id loads the video's own cover.
                GlideApp.with(getContext()).load(resumeVideo.getId() == 0 ? resumeVideo.getDemoCoverUrl() : resumeVideo.getCoverUrl()).into(mAppVideoView);

                mVideoMultiplePageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Started through the fragment with request code 50, so returning triggers
                        // a video reload in onActivityResult.
                        ResumeVideoPlayActivity.show(mFragment,ARGUMENT_REQUEST_CODE_RESUME_VIDEO_PLAY, resumeVideo);
                    }
                });


                // The status picks the page state: -1 no video, 0 under review, 2 rejected, 3
                // approved; any other value takes the last branch.
                if (resumeVideo.getStatus() == -1) {
                    //没有录制视频
                    mVideoMultiplePageView.showContent();

                    mLLActionAddResumeVideo.setVisibility(View.VISIBLE);
                    mExampleView.setVisibility(View.VISIBLE);
                } else if (resumeVideo.getStatus() == 0) {
                    //视频审核中
                    mVideoMultiplePageView.showNoNetwork();
                    mLLActionAddResumeVideo.setVisibility(View.GONE);
                    mExampleView.setVisibility(View.GONE);
                } else if (resumeVideo.getStatus() == 2) {
                    //视频审核未通过
                    tvErrorReason.setText(resumeVideo.getReason());
                    mVideoMultiplePageView.showError();

                    mLLActionAddResumeVideo.setVisibility(View.VISIBLE);

                    // Replaces the playback listener set above, so tapping a rejected video acts
                    // like the add action and opens the tip dialog.
                    mVideoMultiplePageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mLLActionAddResumeVideo.performClick();
                        }
                    });
                    mExampleView.setVisibility(View.GONE);

                } else if (resumeVideo.getStatus() == 3) {
                    mVideoMultiplePageView.showContent();
                    //视频审核通过
                    mLLActionAddResumeVideo.setVisibility(View.VISIBLE);
                    mExampleView.setVisibility(View.VISIBLE);
                } else {
                    // Any other status shows the content and add action but hides the example.
                    mVideoMultiplePageView.showContent();
                    mLLActionAddResumeVideo.setVisibility(View.VISIBLE);
                    mExampleView.setVisibility(View.GONE);
                }
            }
        });

        // Any post on this key reloads the video info; the Boolean value is ignored.
        LiveEventBus.get("CHANGE_RESUME_VIDEO", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mViewModel.getResumeVideoList();
            }
        });


    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.getResumeList();
        mViewModel.getResumeAttachList();
        mViewModel.getResumeVideoList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resumeChangeEvent(ResumeChangeEvent event) {
        // Only change items 1, 2 and 3 trigger a reload, delayed by 500 ms through
        // HandlerComponent; other values are ignored.
        if (event.mChangeItem == 1 || event.mChangeItem == 2 || event.mChangeItem == 3) {
            mHandlerComponent.startDelay(500);
        }
    }

    @Override
    protected boolean isNeedEventBus() {
        return true;
    }

    /**
     * Request codes given to started screens and matched in onActivityResult: 13 and 14 for the
     * two resume types, 45 for upload and 50 for video playback.
     */
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_ADD_RESUME = 13;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_ADD_PTRESUME = 14;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_ATTACH_UPLOAD = 45;


    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_WORKEXPR_LIST_ADD = 12;
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INFO_EDUEXPR_LIST_ADD_PERFECT = 17;

    public static final int ARGUMENT_REQUEST_CODE_RESUME_VIDEO_PLAY = 50;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are not checked, so returning from any of these screens reloads,
        // even when cancelled. New resumes reload after a 500 ms delay, while attachments and
        // video reload at once.
        switch (requestCode) {
            case ARGUMENT_REQUEST_CODE_RESUME_INFO_ADD_PTRESUME:
            case ARGUMENT_REQUEST_CODE_RESUME_INFO_ADD_RESUME:
                mHandlerComponent.startDelay(500);
                break;
            case ARGUMENT_REQUEST_CODE_RESUME_ATTACH_UPLOAD:
                mViewModel.getResumeAttachList();
                break;

            case ARGUMENT_REQUEST_CODE_RESUME_VIDEO_PLAY:
                mViewModel.getResumeVideoList();
                break;
        }
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    private ImageView mAppVideoView;

    /**
     * Add-video action; hidden only while the video is under review.
     */
    private DrawableStateTextView mLLActionAddResumeVideo;
    /**
     * Video state page, switched between content, no-network, error and empty-reason states by the
     * video observer.
     */
    MultiplePageView mVideoMultiplePageView;
    private RoundTextView mLLJumpResumeVideoDetail;

    private ImageView mExampleView;
}
