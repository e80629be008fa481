/*
 * Offers four ways to add an attachment resume: a WeChat mini program, a file picked on the phone,
 * a screen for uploading from a PC, and the resume template list. The phone path asks for storage
 * permission and opens the system picker for Word, PDF, PNG and JPEG files. onActivityResult then
 * turns the returned URI into a file path, rejects files over 8 MB and hands the rest to the view
 * model for upload. The upload LiveData, observed in initLifeCycles, marks the host activity's
 * result as OK and shows a success toast.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeTemplateActivity;
import bczp.activity.ui.personal.resume.activity.ResumeUploadPCActivity;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.util.FileUtil;

import java.io.File;
import java.util.List;

public class ResumeUploadFragment extends BaseViewModelFragment<ResumeManageViewModel> {

    public static ResumeUploadFragment newInstance() {
        Bundle bundle = new Bundle();
        ResumeUploadFragment fragment = new ResumeUploadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These views are looked up from mRoot in initView, not bound by annotation.
     */
    LinearLayout mLlUploadWeixin;
    LinearLayout mLlUploadPhone;
    LinearLayout mLlUploadPC;
    ConstraintLayout mLlResumeTemplate;

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_upload_activity;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        mLlUploadWeixin = mRoot.findViewById(R.id.ll_upload_weixin);
        mLlUploadPhone = mRoot.findViewById(R.id.ll_upload_phone);
        mLlUploadPC = mRoot.findViewById(R.id.ll_upload_pc);
        mLlResumeTemplate = mRoot.findViewById(R.id.ll_resume_template);

        mLlUploadWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If WeChat is not installed, only an error toast is shown.
                String APP_ID = AppConfig.getWXAppId();
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), APP_ID);
                if (api.isWXAppInstalled()) {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    // 此处传入小程序原始id，需确保为正确的小程序ID
                    req.userName = AppConfig.getWXEmpMiniId();
                    // 拉起小程序页面的可带参路径
                    req.path = String.format("/Pages/Index/index?formapp=true&token=%s", AppAccountHelper.getAccount().getToken());
                    req.miniprogramType = 2;
                    api.sendReq(req);
                } else {
                    AppToastHelper.error("微信未安装");
                }
            }
        });

        mLlUploadPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The accepted MIME types are .doc, .docx, PDF, PNG and JPEG.
                selectFile(new String[]{"application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/pdf",
                        "image/png",
                        "image/jpeg"});
            }
        });

        mLlUploadPC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeUploadPCActivity.show(ResumeUploadFragment.this, "m.jobsite.example");
            }
        });

        mLlResumeTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeTemplateActivity.show(getActivity());
            }
        });
    }


    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Any value posted on the upload LiveData counts as success; the message string itself is
        // not shown.
        mViewModel.getResumeAttachUploadLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                getActivity().setResult(Activity.RESULT_OK);
                AppToastHelper.show("附件简历上传成功");
            }
        });
    }

    /**
     * Needs all storage permissions; on a partial grant or a denial no picker opens. The picker is
     * started with request code 1.
     */
    public void selectFile(String[] mineTypes) {
        XXPermissions.with(getActivity())
                .permission(Permission.Group.STORAGE)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // 打开系统文件浏览界面
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            //指定MimeType
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mineTypes);
                            // ACTION_GET_CONTENT takes the wildcard type, and the EXTRA_MIME_TYPES
                            // array then narrows what the picker offers.
                            intent.setType("*/*");
                            // 只能打开可以被进行打开(InputStream)以及能过被转换为流(ContentResolver#openInputStream)的文件
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            // The picked file comes back in onActivityResult below.
                            startActivityForResult(intent, 1);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick can return without an Intent, for example when nothing was chosen; nothing is
        // done then.
        if (data == null) {
            return;
        }

        // Only RESULT_OK continues; RESULT_CANCELED and any other code return at once.
        switch (resultCode) {
            // 打开文件成功
            case Activity.RESULT_OK:
                break;

            // 直接返回，没有选择任何东西
            case Activity.RESULT_CANCELED:
            default:
                return;
        }

        // 获取返回的数据的 Uri
        Uri uri = data.getData();

        // 这里获取的是已知的几种文件类型的真实路径
        String path = FileUtil.getPathFromUri(uri);

        // The URI is resolved to a file-system path by FileUtil, and only an existing file at that
        // path is uploaded.
        File file;
        // 讲 Uri 转换成文件
        file = new File(path);

        if (file.exists()) {
            // The limit is 8 MB, that is 1024 * 1024 * 8 = 8,388,608 bytes; because the test is
            // strictly greater, a file of exactly that size still passes.
            if (file.length() > 1024 * 1024 * 8) {

                AppToastHelper.error("上传附件不可大于8MB");
                return;
            }
            // Uploads through the view model; success is reported through the upload LiveData
            // observer registered in initLifeCycles.
            mViewModel.uploadResumeUploadAttach(file);
        }


        // Logged for every RESULT_OK result, whether or not a file existed at the path.
        Log.e("ResumeUploadFragment", "path:" + path);

    }
}
