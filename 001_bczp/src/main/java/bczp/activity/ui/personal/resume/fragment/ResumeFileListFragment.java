/*
 * Lists the user's uploaded resume attachments and lets them preview, rename, delete or upload
 * one, or open the template screen. getContentData asks ResumeManageViewModel for the attachment
 * list, and its LiveData observer replaces the adapter data. Rename and delete are handed to the
 * view model. A successful upload comes back through onActivityResult, which reloads the list
 * after a short delay. Tapping a row opens a preview screen, while the row's more icon opens an
 * action menu that branches into either an edit dialog or a confirm dialog.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeAttachPreviewActivity;
import bczp.activity.ui.personal.resume.activity.ResumeTemplateActivity;
import bczp.activity.ui.personal.resume.activity.ResumeUploadActivity;
import bczp.activity.ui.personal.resume.adapter.ResumeAttachAdapter;
import bczp.activity.ui.personal.resume.bean.ResumeAttach;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.RvItemDecoration;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.OnOperItemClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;
import cn.cytaria.framework.widget.tip.dialog.AppBaseEditDialog;
import cn.cytaria.framework.widget.tip.dialog.IOSActionMenuDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.List;

/**
 * 简历列表
 */
@SuppressLint("NonConstantResourceId")
public class ResumeFileListFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeManageViewModel> {


    /**
     * Button that starts the upload screen and expects a result back.
     */
    @BindView(R.id.ll_action_upload)
    RoundTextView mLLActionUpload;
    /**
     * Entry row that opens the resume template screen.
     */
    @BindView(R.id.ll_resume_template)
    ConstraintLayout mLlResumeTemplate;

    /**
     * Attaches an empty Bundle so that getArguments returns non-null.
     */
    public static ResumeFileListFragment newInstance() {
        Bundle args = new Bundle();
        ResumeFileListFragment fragment = new ResumeFileListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getTitleId() {
        // Uses the white full-width title bar layout, while the help fragments return 0.
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected int getContentLayoutId() {
        // The content layout must contain ll_action_upload and ll_resume_template, or the view
        // binding throws when it looks them up.
        return R.layout.resume_file_list_activity;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ResumeAttachAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        // Adds a decoration built from 9dp values so the attachment cards are spaced apart.
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 9), 0, UIHelper.dpToPx(getContext(), 9)));
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds web view parameters from the attachment's show URL, with a fixed preview
                // title and sharing turned off. It also passes item.isIsAnalyze() and the id to
                // the preview screen.
                ResumeAttach item = (ResumeAttach) adapter.getData().get(position);
                AppWebViewParams params = new AppWebViewParams();
                params.setJumpUrl(item.getShowUrl());
                params.setTitle("简历预览");
                params.setNeedShare(false);
                ResumeAttachPreviewActivity.show(getContext(), params, item.isIsAnalyze(), item.getId());
            }
        });
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ResumeAttach item = (ResumeAttach) adapter.getData().get(position);
                // Only the more icon is handled; clicks on any other child view fall through the
                // switch.
                switch (view.getId()) {
                    case R.id.iv_more:
                        // Menu index 0 renames and index 1 deletes, so the order of this array
                        // must match the cases below.
                        String[] items = {"重命名", "删除"};
                        IOSActionMenuDialog iosActionMenuDialog = new IOSActionMenuDialog(getActivity(), items, null);
                        iosActionMenuDialog.title("请选择");
                        iosActionMenuDialog.setOnOperItemClickL(new OnOperItemClickL() {
                            @Override
                            public void onOperItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                                switch (itemPosition) {
                                    case 0:
                                        // Splits the title at its last dot so only the base name
                                        // is edited. For example, "cv.final.pdf" gives content
                                        // "cv.final" and type ".pdf". A title with no dot is
                                        // edited whole, and type stays empty.
                                        String content = "";
                                        String type = "";
                                        if (item.getTitle().contains(".")) {
                                            String fileName = item.getTitle();
                                            int index = fileName.lastIndexOf(".");
                                            content = fileName.substring(0, index);
                                            type = fileName.substring(index);
                                        } else {
                                            content = item.getTitle();
                                        }

                                        AppBaseEditDialog appBaseEditDialog = new AppBaseEditDialog(getActivity());
                                        appBaseEditDialog.title("修改简历名称");
                                        appBaseEditDialog.hint("请输入简历名称");
                                        appBaseEditDialog.content(content);
                                        // Copied into an effectively final local because type is
                                        // reassigned above and the inner listener cannot capture
                                        // it directly.
                                        String finalType = type;
                                        // The first callback only closes the dialog; the second
                                        // one validates the input and saves it.
                                        appBaseEditDialog.setOnBtnClickL(new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                appBaseEditDialog.dismiss();
                                            }
                                        }, new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                // An empty name is rejected with a toast, and the
                                                // dialog stays open so the user can correct it.
                                                if (AppTextHelper.isEmpty(appBaseEditDialog.getContentText())) {
                                                    AppToastHelper.error("简历名称不能为空");
                                                } else {
                                                    appBaseEditDialog.dismiss();
                                                    // The view model receives the item, the edited base
                                                    // name and the original extension as separate
                                                    // values.
                                                    mViewModel.modifyAttachResumeTitle(item, appBaseEditDialog.getContentText(), finalType);
                                                }
                                            }
                                        });
                                        appBaseEditDialog.show();
                                        break;
                                    case 1:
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
                                                // The delete request is sent only after this second
                                                // confirmation.
                                                mViewModel.deleteResumeAttach(item);
                                            }
                                        });
                                        appConfirmDialog.show();
                                        break;
                                }
                                // Closes the action menu after whichever follow-up dialog was
                                // shown; it also closes for an index outside 0 and 1.
                                iosActionMenuDialog.dismiss();
                            }
                        });
                        iosActionMenuDialog.show();
                        break;
                }
            }
        });


        mLLActionUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this fragment and the request code, so the upload result can come back to
                // onActivityResult here.
                ResumeUploadActivity.show(mFragment, ARGUMENT_REQUEST_CODE_RESUME_ATTACH_UPLOAD);

            }
        });

        mLlResumeTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened without a request code, so returning from the template screen does not
                // reload the list.
                ResumeTemplateActivity.show(getActivity());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getResumeAttachListLiveData().observe(this, new Observer<List<ResumeAttach>>() {
            @Override
            public void onChanged(List<ResumeAttach> resumeAttaches) {
                // Each emission replaces the whole list, so a rename or delete appears only once
                // the view model publishes a new list.
                mBaseAdapter.setNewData(resumeAttaches);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Results arrive through the attachment LiveData observed in initLifeCycles.
        mViewModel.getResumeAttachList();
    }

    /**
     * Request code for the upload screen; onActivityResult compares against it to decide whether
     * to reload.
     */
    public static final int ARGUMENT_REQUEST_CODE_RESUME_ATTACH_UPLOAD = 0x2D;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled upload, leaves the list unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case ARGUMENT_REQUEST_CODE_RESUME_ATTACH_UPLOAD:
                // Posting on the root view delays the reload by 200 ms and runs it on the main
                // thread.
                mRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewModel.getResumeAttachList();
                    }
                }, 200);
                break;
        }
    }
}
