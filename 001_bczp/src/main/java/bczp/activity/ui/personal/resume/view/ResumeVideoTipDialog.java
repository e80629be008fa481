/*
 * Bottom dialog that lets the user pick one video and upload it to Alibaba Cloud VOD, then
 * register it with the app server. A tap on upload requests storage permission, opens a video-only
 * picker and asks the server for upload credentials for the chosen file. Those credentials go to
 * uploadVideoViaAli, which uploads the file and shows progress on the button. When the upload
 * succeeds, saveCompanyExploreInfo posts the video id, and if the server accepts it the listener's
 * onUpload is called and the dialog closes. The credential fields are shared state: each upload
 * writes them, and the single VOD callback reads them.
 */
package bczp.activity.ui.personal.resume.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bczp.activity.App;
import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.im.bean.IMGlideEngine;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.AppResponse;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;
import cn.cytaria.framework.widget.tip.dialog.BottomBaseDialog;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class ResumeVideoTipDialog extends BottomBaseDialog {

    ImageView mLLActionClose;

    /**
     * Serves as both the upload trigger and the progress display. Its loader and progress are
     * driven by both network callbacks.
     */
    ButtonProgressBar mLLActionUploadButton;

    LinearLayout mLLJumpResumeVideoDetail;

    /**
     * onJumpDetail fires from the detail row. onUpload fires only after the server has saved the
     * uploaded video.
     */
    public OnUploadClickListener mOnUploadClickListener;

    /**
     * Created and given its callback on the first upload, then reused for every later upload from
     * this dialog.
     */
    private VODUploadClient mUploadManager;

    /**
     * This field and the two below hold the credentials from the latest auth response. The shared
     * VOD callback reads them, so a new upload overwrites the values used at start and on success.
     */
    private String mUploadAuth;

    private String mUploadAddress;

    private String mVideoId;

    public ResumeVideoTipDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        return View.inflate(mContext, R.layout.resume_video_tip_dialog, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mLLActionUploadButton = (ButtonProgressBar) findViewById(R.id.ll_action_upload);
        mLLJumpResumeVideoDetail = (LinearLayout) findViewById(R.id.ll_jump_resume_video_detail);
        mLLActionClose = (ImageView) findViewById(R.id.ll_action_close);
        mLLActionClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mLLJumpResumeVideoDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnUploadClickListener != null) {
                    mOnUploadClickListener.onJumpDetail();
                }
            }
        });
        mLLActionUploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens unless all permissions in the storage group are granted. A
                // partial grant or a denial leaves the dialog as it is.
                XXPermissions.with(mContext).permission(Permission.Group.STORAGE).interceptor(new PermissionInterceptor()).
                        request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    // mContext is cast to Activity, so the dialog must be built
                                    // with an Activity context.
                                    EasyPhotos.createAlbum(((Activity) mContext), false, false, IMGlideEngine.getInstance())
                                            .setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER)
                                            .setPuzzleMenu(false)
                                            .setCleanMenu(false)
                                            .onlyVideo()
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                    if (!AppCollectionHelper.isEmpty(photos)) {
                                                        // Only the first selected item is used.
                                                        Photo photo = photos.get(0);
                                                        // The limit is 300 * 1024 * 1024 = 314,572,800
                                                        // bytes. A larger file is rejected with a toast
                                                        // before any request is sent.
                                                        if (photo.size > 300 * 1024 * 1024) {
                                                            AppToastHelper.error("上传视频大小不能超过300MB");
                                                            return;
                                                        }
                                                        // The server returns the video id and the upload
                                                        // auth and address for this file name. These are
                                                        // needed before the VOD client can send anything.
                                                        OkHttpUtils.post()
                                                                .url(AppConfig.BASE_URL + "/Jw/VideoAttachment/GetAliUploadAuth.ashx")
                                                                .addParams("fileName", photo.name)
                                                                .build().execute(new AppJsonCallback<AppResponse<CompanyExploreUploadAuthInfo>>() {

                                                            @Override
                                                            public void onBefore(Request request, int id) {
                                                                super.onBefore(request, id);
                                                                // The loader starts before the request, so the
                                                                // button shows activity while the credentials are
                                                                // being fetched.
                                                                mLLActionUploadButton.startLoader();
                                                            }

                                                            @Override
                                                            public void onResponse(AppResponse<CompanyExploreUploadAuthInfo> response, int id) {
                                                                if (response.isSuccessCode()) {
                                                                    // On a success code, the response data is taken to
                                                                    // be present. All three values come from the same
                                                                    // response.
                                                                    uploadVideoViaAli(photo.path, response.getData().getUploadAuth(),
                                                                            response.getData().getUploadAddress(), response.getData().getVideoId());
                                                                } else {
                                                                    AppToastHelper.error(response.getMessage());
                                                                    // Resetting the button lets the user try again after
                                                                    // a server refusal.
                                                                    mLLActionUploadButton.reset();
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(Call call, Exception e, int id) {
                                                                super.onError(call, e, id);
                                                                AppToastHelper.error(App.getContext().getString(R.string.network_error));
                                                                mLLActionUploadButton.reset();
                                                            }
                                                        });
                                                    }
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                            }
                        });
            }
        });
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Stores the credentials in fields first, because the callback built on the first call reads
     * the fields and not these parameters. After that it clears the client's queue, adds this file
     * alone and starts the upload.
     */
    public void uploadVideoViaAli(String filePath, String uploadAuth, String uploadAddress, String videoId) {
        mUploadAuth = uploadAuth;
        mUploadAddress = uploadAddress;
        mVideoId = videoId;
        if (mUploadManager == null) {
            mUploadManager = new VODUploadClientImpl(App.getContext());
            VODUploadCallback callback = new VODUploadCallback() {
                @Override
                public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
                    // The upload finished, but the video only becomes visible to the app after the
                    // server save succeeds.
                    mLLActionUploadButton.stopLoader();
                    saveCompanyExploreInfo(mVideoId);
                }

                @Override
                public void onUploadFailed(UploadFileInfo uploadFileInfo, String s, String s1) {
                    AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    mLLActionUploadButton.reset();
                }

                @Override
                public void onUploadProgress(UploadFileInfo uploadFileInfo, long uploadedSize, long totalSize) {
                    // Both values are longs, so the multiplication by 100 does not overflow for
                    // large files. For example, 52,428,800 uploaded of 209,715,200 gives 25, shown
                    // as "25%" and set as progress 25.
                    mLLActionUploadButton.setInitialText((uploadedSize * 100 / totalSize) + "%");
                    mLLActionUploadButton.setProgress((int) (uploadedSize * 100 / totalSize));
                }

                @Override
                public void onUploadTokenExpired() {

                }

                @Override
                public void onUploadRetry(String s, String s1) {

                }

                @Override
                public void onUploadRetryResume() {

                }

                @Override
                public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                    mLLActionUploadButton.startLoader();
                    // The credentials are attached when each file starts, not when it is added.
                    // This call supplies the auth and address from the most recent response.
                    mUploadManager.setUploadAuthAndAddress(uploadFileInfo, mUploadAuth, mUploadAddress);
                }
            };
            mUploadManager.init(callback);
        }
        // Clears files left from an earlier attempt, so that only the newly chosen video is
        // uploaded.
        mUploadManager.clearFiles();
        // An empty VodInfo sends no title or description with the file.
        mUploadManager.addFile(filePath, new VodInfo());
        mUploadManager.start();
    }

    public void setOnUploadClickListener(OnUploadClickListener onUploadClickListener) {
        mOnUploadClickListener = onUploadClickListener;
    }

    public interface OnUploadClickListener {
        void onUpload();

        void onJumpDetail();
    }

    /**
     * Posts the uploaded video id to the server. On a success code it notifies the listener and
     * closes the dialog. On a failure code or a network error it only shows a toast, and the
     * button stays in its stopped state.
     */
    public void saveCompanyExploreInfo(String videoId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("videoId", videoId);
        OkGo.<AppResponse<Object>>post(AppConfig.BASE_URL + "/Jw/VideoAttachment/AddOrUpdate.ashx")
                .params(httpParams).execute(new OkGoJsonCallback<AppResponse<Object>>() {

            @Override
            public void onStart(com.lzy.okgo.request.base.Request<AppResponse<Object>, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(AppResponse<Object> result) {
                super.onSuccess(result);
                if (result.isSuccessCode()) {
                    if (mOnUploadClickListener != null) {
                        mOnUploadClickListener.onUpload();
                    }
                    // Dismissal is skipped when the context has gone, though the listener has
                    // already been notified.
                    if (mContext != null) {
                        dismiss();
                    }
                } else {
                    AppToastHelper.error(result.getMessage());
                }
            }

            @Override
            public void onError(Response<AppResponse<Object>> response) {
                super.onError(response);
                AppToastHelper.error(App.getContext().getString(R.string.network_error));
            }
        });
    }
}
