/*
 * Loads the data for the resume template screens over HTTP and publishes each result into its own
 * LiveData for fragments to observe. Each load method builds one OkHttpUtils request. Its callback
 * posts the data or shows an error toast. The two list loads drive the base class's request-type
 * state (loading, success, empty, network error), while the single-shot actions show and dismiss a
 * progress dialog through the base class's dialog-action state. Results reach callers only through
 * the LiveData, never as return values. The full-time resume list is kept in memory after its
 * first successful load.
 */
package bczp.activity.ui.personal.template.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.data.bean.MyResumeItem;
import bczp.activity.ui.personal.resume.bean.ResumeTemplateDownloadData;
import bczp.activity.ui.personal.template.bean.Template1Product;
import bczp.activity.ui.verify.bean.AppProduct;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.ApiListResponse;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.base.viewmodel.BaseViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class Template1ViewModel extends BaseListViewModel {

    /**
     * Template catalogue from the gettemplist action; it is set on success even when the list is
     * empty.
     */
    private MutableLiveData<List<Template1Product>> mTemplateLiveData = new MutableLiveData<>();
    /**
     * Purchased templates from the buylist action.
     */
    private MutableLiveData<List<Template1Product>> mMyTemplateLiveData = new MutableLiveData<>();
    /**
     * Full-time resumes offered for preview; it receives the same list that mResumeList caches.
     */
    private MutableLiveData<List<MyResumeItem>> mResumeListPreviewLiveData = new MutableLiveData<>();
    /**
     * First full-time resume from the latest fetch.
     */
    private MutableLiveData<MyResumeItem> mResumePreviewLiveData = new MutableLiveData<>();
    /**
     * Download result of the last successful export.
     */
    private MutableLiveData<ResumeTemplateDownloadData> mExportTemplateLiveData = new MutableLiveData<>();
    /**
     * True when the hasyearcard query returns a success code and false for any other reply; a
     * failed request posts nothing.
     */
    public MutableLiveData<Boolean> mYearTemplateLiveData = new MutableLiveData<>();
    /**
     * Purchasable template products; only a non-empty list is ever posted here.
     */
    private MutableLiveData<List<AppProduct>> mTemplateProductLiveData = new MutableLiveData<>();


    public MutableLiveData<List<Template1Product>> getTemplateLiveData() {
        return mTemplateLiveData;
    }

    public MutableLiveData<List<Template1Product>> getMyTemplateLiveData() {
        return mMyTemplateLiveData;
    }

    public MutableLiveData<List<MyResumeItem>> getResumeListPreviewLiveData() {
        return mResumeListPreviewLiveData;
    }

    public MutableLiveData<MyResumeItem> getResumePreviewLiveData() {
        return mResumePreviewLiveData;
    }

    public MutableLiveData<ResumeTemplateDownloadData> getExportTemplateLiveData() {
        return mExportTemplateLiveData;
    }

    /**
     * Loads the template catalogue, setting the request state to LOADING before the request goes
     * out and to SUCCESS or EMPTY by list size once it returns.
     */
    public void getTemplateData() {
        OkHttpUtils.get().url(UrlHelper.GET_RESUME_TEMPLATE_PRODUCT_LIST)
                .addParams("action", "gettemplist")
                .build().execute(new AppJsonCallback<ApiListResponse<Template1Product>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(ApiListResponse<Template1Product> response, int id) {
                // A server-side failure ends in NET_ERROR, the same state as a failed request,
                // with the server's message as the toast.
                if (response.isSuccessStatusCode()) {
                    mTemplateLiveData.setValue(response.getData());
                    if (!AppCollectionHelper.isEmpty(response.getData())) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    } else {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    }
                } else {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
            }
        });
    }

    public MutableLiveData<Boolean> getYearTemplateLiveData() {
        return mYearTemplateLiveData;
    }

    /**
     * Asks whether the user holds a year card. The answer comes from the response's success code,
     * not from any payload. Neither the loading state nor the dialog is touched.
     */
    public void getTemplateState() {
        OkHttpUtils.get().url(UrlHelper.GET_RESUME_TEMPLATE_PRODUCT_LIST)
                .addParams("action", "hasyearcard")
                .build().execute(new AppJsonCallback<AppResponse>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onResponse(AppResponse response, int id) {
                if (response.isSuccessCode()) {
                    mYearTemplateLiveData.setValue(true);
                } else {
                    mYearTemplateLiveData.setValue(false);
                }
            }

            // Failures are silent: only the base handling runs, and the LiveData keeps its
            // previous value.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * Same flow as getTemplateData, but for purchased templates, feeding mMyTemplateLiveData.
     */
    public void getMyTemplateData() {
        OkHttpUtils.get().url(UrlHelper.GET_RESUME_TEMPLATE_PRODUCT_LIST)
                .addParams("action", "buylist")
                .build().execute(new AppJsonCallback<ApiListResponse<Template1Product>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(ApiListResponse<Template1Product> response, int id) {
                if (response.isSuccessStatusCode()) {
                    mMyTemplateLiveData.setValue(response.getData());
                    if (!AppCollectionHelper.isEmpty(response.getData())) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    } else {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    }
                } else {
                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
            }
        });
    }

    /**
     * Cache of the filtered full-time resumes; once set, later calls to getResumeListForPreview
     * republish it instead of fetching again.
     */
    List<MyResumeItem> mResumeList;

    /**
     * Publishes the cached list at once when present. Otherwise it fetches all resumes behind a
     * progress dialog and keeps those whose job kind is the full-time label, 全职.
     */
    public void getResumeListForPreview() {
        if (mResumeList != null) {
            mResumeListPreviewLiveData.setValue(mResumeList);
            return;
        }
        OkHttpUtils.get().url(UrlHelper.RESUME_MANAGE)
                .addParams("Action", "Get")
                .build().execute(new AppJsonCallback<AppResponse<ListResponse<MyResumeItem>>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
            }

            @Override
            public void onResponse(AppResponse<ListResponse<MyResumeItem>> response, int id) {
                // Dismissed first, so the dialog closes on both the success and the failure
                // branch.
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    List<MyResumeItem> resumeList = new ArrayList<>();
                    for (MyResumeItem item : response.getData().getDatas()) {
                        if (item.getJobKind().equals("全职")) {
                            resumeList.add(item);
                        }
                    }
                    // Only a successful response fills the cache; after a failure it stays null,
                    // so the next call fetches again.
                    mResumeList = resumeList;
                    mResumeListPreviewLiveData.setValue(resumeList);
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    /**
     * Fetches afresh with no cache and posts the first full-time resume found. If none matches,
     * nothing is posted and observers keep their previous value.
     */
    public void getResumeForPreview() {
        OkHttpUtils.get().url(UrlHelper.RESUME_MANAGE)
                .addParams("Action", "Get")
                .build().execute(new AppJsonCallback<AppResponse<ListResponse<MyResumeItem>>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
            }

            @Override
            public void onResponse(AppResponse<ListResponse<MyResumeItem>> response, int id) {
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    for (MyResumeItem item : response.getData().getDatas()) {
                        if (item.getJobKind().equals("全职")) {
                            mResumePreviewLiveData.setValue(item);
                            return;
                        }
                    }
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    /**
     * Asks the server to export the given resume with the given template, sending resumeSn,
     * templateId and email as request parameters.
     */
    public void exportTemplate(String resumeSn, String template, String email) {
        OkHttpUtils.get().url(UrlHelper.GET_RESUME_TEMPLATE_DOWNLOAD)
                .addParams("resumeSn", resumeSn)
                .addParams("templateId", template)
                .addParams("email", email)
                .build().execute(new AppJsonCallback<AppResponse<ResumeTemplateDownloadData>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<ResumeTemplateDownloadData> response, int id) {
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    // The download data is posted for the fragment to act on; a failure posts
                    // nothing and only shows the server's message.
                    mExportTemplateLiveData.setValue(response.getData());
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
            }
        });
    }

    public MutableLiveData<List<AppProduct>> getTemplateProductLiveData() {
        return mTemplateProductLiveData;
    }

    /**
     * Fetches purchasable products with a parameterless POST to the same URL that the GET calls
     * above use with an action parameter.
     */
    public void getTemplateProductData() {
        OkHttpUtils.post().url(UrlHelper.GET_RESUME_TEMPLATE_PRODUCT_LIST)
                .build().execute(new AppJsonCallback<AppResponse<List<AppProduct>>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<List<AppProduct>> response, int id) {
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                if (response.isSuccessCode()) {
                    // An empty list is treated as an error. A fixed toast is shown and the
                    // LiveData is left unchanged.
                    if (AppCollectionHelper.isEmpty(response.getData())) {
                        AppToastHelper.error("暂无数据，请稍后再试");
                    } else {
                        mTemplateProductLiveData.setValue(response.getData());
                    }
                } else {
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(BaseViewModel.DialogAction.DISMISS);
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
            }
        });
    }

}
