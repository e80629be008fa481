/*
 * Loads résumé template data from the server, requests a generated PDF of one résumé in a chosen
 * template, looks up template products, lists the user's résumés, and re-uploads a generated file
 * as an attachment. Each request runs asynchronously through OkHttpUtils, and results go out
 * through this class's LiveData fields. Progress is reported either through the request-type
 * LiveData (loading, success, empty or error page states) or through dialog-action values. Some
 * calls are chained: the product lookup runs two requests in sequence, and the descriptor
 * published by getTemplateDownloadData supplies the URL and file name that
 * uploadResumeUploadAttach needs. The résumé list is cached in mResumeList, which the preview and
 * download paths share.
 */
package bczp.activity.ui.personal.resume.viewmodel;

import androidx.lifecycle.MutableLiveData;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.data.bean.MyResumeItem;
import bczp.activity.ui.personal.resume.bean.ResumeTemplateDownloadData;
import bczp.activity.ui.personal.resume.bean.ResumeTemplateListData;
import bczp.activity.ui.verify.bean.AppProduct;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.base.model.ListResponse;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.base.viewmodel.BaseListViewModel;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppFileOperateHelper;
import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.elvishew.xlog.XLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class ResumeTemplateViewModel extends BaseListViewModel {
    /**
     * Holds the latest template list; both getTemplateData and refreshTemplateData write it, so an
     * observer cannot tell which call produced a value.
     */
    private MutableLiveData<ResumeTemplateListData> mTemplateLiveData = new MutableLiveData<>();// 数据信息livedata
    /**
     * Receives the download descriptor after getTemplateDownloadData has given it a local file
     * name; that descriptor is the input uploadResumeUploadAttach expects.
     */
    private MutableLiveData<ResumeTemplateDownloadData> mTemplateDownloadLiveData = new MutableLiveData<>();// 数据信息livedata
    /**
     * Emits the merged product list built by getTemplateProductData followed by
     * getTemplateProductData2.
     */
    private MutableLiveData<List<AppProduct>> mTemplateProductLiveData = new MutableLiveData<>();// 数据信息livedata
    private MutableLiveData<List<MyResumeItem>> mResumeListPreviewLiveData = new MutableLiveData<>();// 数据信息livedata
    private MutableLiveData<List<MyResumeItem>> mResumeListDownloadLiveData = new MutableLiveData<>();// 数据信息livedata
    /**
     * Emits an empty string as a bare success signal after an attachment upload, so observers
     * should react to any emission rather than read the value.
     */
    private MutableLiveData<String> mResumeAttachUploadLiveData = new MutableLiveData<>();// 数据信息livedata
    /**
     * Cache shared by getResumeListForPreview and getResumeListForDownload; once it is non-null,
     * even as an empty list, neither method goes to the network again, and nothing in this class
     * resets it.
     */
    List<MyResumeItem> mResumeList;

    public MutableLiveData<ResumeTemplateListData> getTemplateLiveData() {
        return mTemplateLiveData;
    }

    public MutableLiveData<List<AppProduct>> getTemplateProductLiveData() {
        return mTemplateProductLiveData;
    }

    public MutableLiveData<List<MyResumeItem>> getResumeListPreviewLiveData() {
        return mResumeListPreviewLiveData;
    }

    public MutableLiveData<List<MyResumeItem>> getResumeListDownloadLiveData() {
        return mResumeListDownloadLiveData;
    }

    public MutableLiveData<ResumeTemplateDownloadData> getTemplateDownloadLiveData() {
        return mTemplateDownloadLiveData;
    }

    /**
     * 获取数据信息
     */
    public void getTemplateData() {
        // Drives the full page state: loading before the request is sent, then success, empty or
        // net error depending on the reply.
        OkHttpUtils.post()
                .url(UrlHelper.GET_RESUME_TEMPLATE_LIST)
                .build().execute(new AppJsonCallback<AppResponse<ResumeTemplateListData>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
            }

            @Override
            public void onResponse(AppResponse<ResumeTemplateListData> response, int id) {
                if (response.isSuccessCode()) {// code 正常
                    // The data is published before the state changes, so template observers
                    // receive a value even when the state then becomes empty; an empty list with a
                    // success code still counts as a successful reply.
                    mTemplateLiveData.setValue(response.getData());
                    if (!AppCollectionHelper.isEmpty(response.getData().getTemplateList())) {//数据不为空
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    } else {//数据为空
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                    }
                } else {//code 异常
                    // A server error code gets the same net-error state as a transport failure, so
                    // the page shows both cases in the same way.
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
     * 获取数据信息
     */
    public void refreshTemplateData() {
        // Uses the same endpoint as getTemplateData but only shows and hides a dialog; the page
        // state is left unchanged, and on an error code the previously published templates stay in
        // place.
        OkHttpUtils.post()
                .url(UrlHelper.GET_RESUME_TEMPLATE_LIST)
                .build().execute(new AppJsonCallback<AppResponse<ResumeTemplateListData>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<ResumeTemplateListData> response, int id) {
                // Dismissing before the branch closes the dialog for both the success and the
                // error-code outcome.
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {// code 正常
                    mTemplateLiveData.setValue(response.getData());
                } else {//code 异常
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
            }
        });
    }

    /**
     * 获取数据信息
     */
    public void getTemplateDownloadData(String resumeSn, final String templateId, String resumeName) {
        // Asks the server to generate one résumé in one template; resumeName is not sent and
        // serves only to build the local file name.
        OkHttpUtils.get()
                .url(UrlHelper.GET_RESUME_TEMPLATE_DOWNLOAD)
                .addParams("resumeSn", resumeSn)
                .addParams("templateId", templateId)
                .build().execute(new AppJsonCallback<AppResponse<ResumeTemplateDownloadData>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<ResumeTemplateDownloadData> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {// code 正常
                    // Example: for resumeName "Dev/QA" this builds the fixed prefix, then
                    // "Dev/QA", an underscore, a timestamp in the yyyy-MM-dd-HH-mm-ss pattern, and
                    // ".pdf"; the next line turns the name part into "Dev-QA".
                    String fileName = "我的简历_" + resumeName + "_" + AppTimeHelper.getNowString(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")) + ".pdf";
                    // Slashes and colons are not allowed in a file name; the timestamp pattern
                    // already uses hyphens, so only the prefix and resumeName can contain these
                    // characters.
                    fileName = fileName.replaceAll("/", "-").replaceAll(":", "-").trim();
                    // The name set here is the one uploadResumeUploadAttach later uses to save the
                    // downloaded file.
                    response.getData().setFileName(fileName);
                    mTemplateDownloadLiveData.setValue(response.getData());
                } else {//code 异常
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
            }
        });
    }

    /**
     * This is the second stage of the product lookup: every product in this reply is appended to
     * the caller's list in place, and that same list object is published. Example: if stage one
     * kept product 5 and this reply holds products a and b, observers receive [5, a, b]. An empty
     * reply only shows a toast and publishes nothing, so the items kept in stage one are dropped.
     */
    public void getTemplateProductData2(final List<AppProduct> list) {
        OkHttpUtils.post()
                .url(UrlHelper.GET_RESUME_TEMPLATE_PRODUCT_LIST)
                .build().execute(new AppJsonCallback<AppResponse<List<AppProduct>>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
            }

            @Override
            public void onResponse(AppResponse<List<AppProduct>> response, int id) {
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                if (response.isSuccessCode()) {// code 正常
                    if (AppCollectionHelper.isEmpty(response.getData())) {
                        AppToastHelper.error("暂无数据，请稍后再试");
                    } else {
                        list.addAll(response.getData());
                        mTemplateProductLiveData.setValue(list);
                    }
                } else {//code 异常
                    AppToastHelper.error(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
            }
        });
    }

    /**
     * 获取数据信息
     */
    public void getTemplateProductData(final int productId) {
        // This is the first stage: it fetches the product list with the action parameter, keeps
        // only entries whose product id equals productId, and passes them on even when none match.
        // No dialog is shown here, and because onError is not overridden, a transport failure in
        // this stage gets only the callback's default handling.
        OkHttpUtils.get()
                .url(UrlHelper.GET_RESUME_TEMPLATE_PRODUCT_LIST)
                .addParams("action", "gettemplist")
                .build().execute(new AppJsonCallback<AppResponse<List<AppProduct>>>() {
            @Override
            public void onResponse(AppResponse<List<AppProduct>> response, int id) {
                if (response.isSuccessCode()) {// code 正常
                    List<AppProduct> list = new ArrayList<>();
                    // These error-level log calls only trace the raw and filtered data; the flow
                    // does not depend on them.
                    XLog.e(GsonConvert.toJson(response.getData()));
                    for (AppProduct item : response.getData()) {
                        XLog.e(Integer.valueOf(item.getProductId()));
                        if (item.getProductId() == productId) {
                            list.add(item);
                        }
                    }
                    XLog.e(GsonConvert.toJson(list));
                    // The dialog shown by the second stage covers only that request, not the fetch
                    // that just finished.
                    getTemplateProductData2(list);
                } else {//code 异常
                    AppToastHelper.error(response.getMessage());
                }
            }
        });
    }

    /**
     * 获取简历数据
     */
    public void getResumeListForPreview() {
        // On a cache hit the value is republished at once, with no dialog and no request.
        if (mResumeList != null) {
            mResumeListPreviewLiveData.setValue(mResumeList);
        } else {
            OkHttpUtils.get()
                    .url(UrlHelper.RESUME_MANAGE)
                    .addParams("Action", "Get")
                    .build().execute(new AppJsonCallback<AppResponse<ListResponse<MyResumeItem>>>() {
                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    AppToastHelper.error(App.getContext().getString(R.string.network_error));
                }

                @Override
                public void onResponse(AppResponse<ListResponse<MyResumeItem>> response, int id) {
                    mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    if (response.isSuccessCode()) {// code 正常
                        List<MyResumeItem> list = new ArrayList<>();
                        // Entries keep their server order; only those whose job kind equals the
                        // literal on the next line are kept.
                        for (MyResumeItem item : response.getData().getDatas()) {
                            if (item.getJobKind().equals("全职")) {
                                list.add(item);
                            }
                        }
                        // The cache is filled only on a success code; an error leaves it null, so
                        // the next call to either method fetches again.
                        mResumeList = list;
                        mResumeListPreviewLiveData.setValue(list);
                    } else {//code 异常
                        AppToastHelper.error(response.getMessage());
                    }
                }
            });
        }

    }

    /**
     * 获取简历数据
     */
    public void getResumeListForDownload() {
        // Same logic as getResumeListForPreview but publishes to the download LiveData; because
        // the two methods share the cache, whichever succeeds first also serves the other.
        if (mResumeList != null) {
            mResumeListDownloadLiveData.setValue(mResumeList);
        } else {
            OkHttpUtils.get()
                    .url(UrlHelper.RESUME_MANAGE)
                    .addParams("Action", "Get")
                    .build().execute(new AppJsonCallback<AppResponse<ListResponse<MyResumeItem>>>() {
                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    AppToastHelper.error(App.getContext().getString(R.string.network_error));
                }

                @Override
                public void onResponse(AppResponse<ListResponse<MyResumeItem>> response, int id) {
                    mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    if (response.isSuccessCode()) {// code 正常
                        List<MyResumeItem> list = new ArrayList<>();
                        for (MyResumeItem item : response.getData().getDatas()) {
                            if (item.getJobKind().equals("全职")) {
                                list.add(item);
                            }
                        }
                        mResumeList = list;
                        mResumeListDownloadLiveData.setValue(list);
                    } else {//code 异常
                        AppToastHelper.error(response.getMessage());
                    }
                }
            });
        }

    }

    public MutableLiveData<String> getResumeAttachUploadLiveData() {
        return mResumeAttachUploadLiveData;
    }

    /**
     * Works in two stages: it downloads the file from attach's URL into the app download directory
     * under attach's file name, then posts that file to the upload endpoint. It therefore expects
     * a descriptor that has passed through getTemplateDownloadData, so that the file name is set.
     * The download stage shows no dialog.
     */
    public void uploadResumeUploadAttach(final ResumeTemplateDownloadData attach) {
        OkHttpUtils.get()
                .url(attach.getDownloadUrl())
                .build()
                .execute(new FileCallBack(AppFileOperateHelper.getAppDownloadDirPath(), attach.getFileName()) {

                    // A download failure shows a network-error toast, and the upload never
                    // starts.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToastHelper.error(App.getApplication().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(File file, int id) {// 下载后操作
                        // The builder is created before the existence check, so the upload request
                        // is sent in either case; if the file is missing, the form carries no file
                        // and none of the extra headers.
                        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(UrlHelper.GET_JW_RESUME_UPLOAD_ATTACH);
                        if (file.exists()) {
                            Map<String, File> fileMap = new HashMap<>();
                            // The map key is the file's own name, and the whole map is sent under
                            // the form field "Files".
                            fileMap.put(file.getName(), file);
                            postFormBuilder.files("Files", fileMap);
                            postFormBuilder.addHeader("Connection", "Keep-Alive");
                            postFormBuilder.addHeader("Charset", "UTF-8");
                            postFormBuilder.addHeader("Content-Type", "multipart/form-data;boundary=7d4a6d158c9");
                        }
                        postFormBuilder.build()
                                .execute(new AppJsonCallback<AppResponse<String>>() {
                                    @Override
                                    public void onBefore(Request request, int id) {
                                        super.onBefore(request, id);
                                        // The sticky dialog spans only the upload stage and is
                                        // dismissed in both onError and onResponse.
                                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW_STICKY);
                                    }

                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        // A failed upload leaves the downloaded file in the
                                        // download directory; nothing here deletes it.
                                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                                        AppToastHelper.error(App.getApplication().getString(R.string.network_error));
                                    }

                                    @Override
                                    public void onResponse(AppResponse<String> response, int id) {
                                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                                        if (response.isSuccessCode()) {
                                            mResumeAttachUploadLiveData.setValue("");
                                        } else {
                                            // On an error code the success signal is not emitted,
                                            // so observers see only the toast.
                                            AppToastHelper.error(response.getMessage());
                                        }
                                    }
                                });
                    }
                });

    }

}
