/*
 * Lists the user's own resume templates and lets each one be exported, either shared as a
 * downloaded PDF or sent through the export activity. getContentData asks the view model for the
 * template list, and its LiveData fills the adapter. A child click exports at once when a resume
 * id is known. Otherwise it records the clicked position and requests the resume list; the
 * resume-list observer then lets the user pick a resume before the same export dialog opens. The
 * picked id stays in resumeSn for later clicks.
 */
package bczp.activity.ui.personal.template.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.data.bean.MyResumeItem;
import bczp.activity.ui.personal.resume.bean.ResumeTemplateDownloadData;
import bczp.activity.ui.personal.resume.view.ResumeListDialog;
import bczp.activity.ui.personal.template.activity.ResumeTemplate1ExportActivity;
import bczp.activity.ui.personal.template.adapter.ResumeTemplate1MyAdapter;
import bczp.activity.ui.personal.template.bean.Template1Product;
import bczp.activity.ui.personal.template.view.ResumeTemplateExportDialog;
import bczp.activity.ui.personal.template.viewmodel.Template1ViewModel;
import bczp.activity.utils.UrlHelper;
import bczp.activity.view.AppRvSpaceDecorator;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppFileOperateHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * mRecyclerView, mBaseAdapter and mViewModel come from the generic base class, with the view model
 * typed here as Template1ViewModel.
 */
public class ResumeTemplate1MyListFragment extends BaseRvListNoRefreshAndMoreFragment<Template1ViewModel> {
    /**
     * Resume id sent with every export. While it is empty, a child click asks for the resume list
     * first. It is set from the arguments and replaced when a resume is picked in the dialog.
     */
    String resumeSn;    //简历id

    /**
     * The bundle is attached as fragment arguments so initArguments can read "resume_sn" from it,
     * including after the fragment is recreated.
     */
    public static ResumeTemplate1MyListFragment newInstance(Bundle bundle) {
        ResumeTemplate1MyListFragment frag = new ResumeTemplate1MyListFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ResumeTemplate1MyAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.app_list_bg));
        // Equal 13dp gaps on the decorator plus 17dp side padding, each converted to pixels for
        // the current screen density.
        mRecyclerView.addItemDecoration(new AppRvSpaceDecorator(UIHelper.dpToPx(getContext(), 13), UIHelper.dpToPx(getContext(), 13), UIHelper.dpToPx(getContext(), 13), true));
        mRecyclerView.setPadding(UIHelper.dpToPx(getContext(), 17), 0, UIHelper.dpToPx(getContext(), 17), 0);
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the asynchronous resume-list request, because the observer that
                // answers it needs to know which template was clicked.
                mPosition = position;
                // Without a resume id no export can be requested, so the user picks a resume
                // first, and the export dialog opens from the observer in initLifeCycles.
                if (AppTextHelper.isEmpty(resumeSn)) {  //预览
                    mViewModel.getResumeListForPreview();
                } else {
                    //导出
                    final Template1Product product = (Template1Product) mBaseAdapter.getItem(position);
                    ResumeTemplateExportDialog dialog = new ResumeTemplateExportDialog(getActivity());
                    // Both export paths use the template and resume id captured at click time.
                    dialog.setOnClickListener(new ResumeTemplateExportDialog.OnClickListener() {
                        @Override
                        public void onWeiXin() {
                            exportWeiXin(product, resumeSn);
                        }

                        @Override
                        public void onEmail() {
                            ResumeTemplate1ExportActivity.show(getContext(), product.getProductId(), resumeSn);
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * Adapter position of the last child click; it is read only by the resume-list observer.
     */
    int mPosition;  //点击的位置

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // An empty value here means the first child click goes through resume selection.
        resumeSn = arguments.getString("resume_sn");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Each emission replaces the whole adapter list.
        mViewModel.getMyTemplateLiveData().observe(this, new Observer<List<Template1Product>>() {
            @Override
            public void onChanged(List<Template1Product> list) {
                mBaseAdapter.setNewData(list);
            }
        });
        //获取简历列表
        mViewModel.getResumeListPreviewLiveData().observe(this, new Observer<List<MyResumeItem>>() {
            @Override
            public void onChanged(List<MyResumeItem> list) {
                // An empty result only shows the toast, so no export dialog opens.
                if (AppCollectionHelper.isEmpty(list)) {
                    AppToastHelper.success("尚未创建全职简历");
                } else {
                    //显示简历列表dialog
                    final ResumeListDialog dialog = new ResumeListDialog(getActivity());
                    dialog.setResumeList(list);
                    // Pre-selects the current id, if any, in the dialog.
                    dialog.setSelectResume(resumeSn);
                    dialog.setOnClick(new ResumeListDialog.OnClick() {
                        @Override
                        public void onClick(MyResumeItem item) {
                            dialog.dismiss();
                            // Keeping the picked id means later child clicks skip the resume list
                            // and export directly.
                            resumeSn = String.valueOf(item.getResSn());
                            // Uses the position stored when the child was clicked, since this runs
                            // later, after the list request returns.
                            final Template1Product product = (Template1Product) mBaseAdapter.getItem(mPosition);
                            ResumeTemplateExportDialog dialog = new ResumeTemplateExportDialog(getActivity());
                            dialog.setOnClickListener(new ResumeTemplateExportDialog.OnClickListener() {
                                @Override
                                public void onWeiXin() {
                                    exportWeiXin(product, resumeSn);
                                }

                                @Override
                                public void onEmail() {
                                    ResumeTemplate1ExportActivity.show(getContext(), product.getProductId(), resumeSn);
                                }
                            });
                            dialog.show();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Starts the load whose result arrives through getMyTemplateLiveData.
        mViewModel.getMyTemplateData();
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    /**
     * Export happens in two requests. The first asks the server for a download URL for this resume
     * and template. The second downloads that file and passes it to ShareFileHelper. A failure in
     * either request shows the network-error toast.
     */
    public void exportWeiXin(final Template1Product product, final String resumeSn) {
        OkHttpUtils.get().url(UrlHelper.GET_RESUME_TEMPLATE_DOWNLOAD)
                .addParams("resumeSn", resumeSn)//
                .addParams("templateId", String.valueOf(product.getProductId()))//
                .build()//
                .execute(new AppJsonCallback<AppResponse<ResumeTemplateDownloadData>>() {
                    @Override//
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ResumeTemplateDownloadData> response, int id) {
                        // On a success code the returned URL is downloaded into the app files
                        // directory. The file is named after the product, an underscore, the
                        // current milliseconds and ".pdf", so product "Classic" at 123 ms gives
                        // "Classic_123.pdf" and repeated exports get distinct names.
                        if (response.isSuccessCode()) {
                            //下载文件
                            OkHttpUtils.get().url(response.getData().getDownloadUrl())
                                    .build()
                                    .execute(new FileCallBack(AppFileOperateHelper.getAppFilesDirPath(), product.getName() + "_" + AppTimeHelper.getNowMills() + ".pdf") {
                                        @Override
                                        public void onResponse(File response, int id) {
                                            // The download finishes asynchronously, so sharing
                                            // runs only if the hosting activity still exists and
                                            // is not finishing.
                                            if (getActivity() != null && !getActivity().isFinishing()) {
                                                //分享到微信
                                                ShareFileHelper.shareWechatFriend(getActivity(), response);
                                            }
                                        }

                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            AppToastHelper.error(App.getContext().getString(R.string.network_error));
                                        }
                                    });
                        } else {
                            // A non-success code shows the server's message and nothing is
                            // downloaded.
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }
}
