/*
 * Screen for sending a resume for analysis, with two sources to choose from. One button opens a
 * WeChat mini program page carrying the account token, but only if WeChat is installed. The other
 * button asks for storage permission and then opens the system file picker, limited to Word, PDF,
 * PNG or JPEG files. The path of a picked file is returned to the host activity under "file_path"
 * with RESULT_OK, and the host then finishes.
 */
package bczp.activity.ui.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.login.viewmodel.LoginViewModel;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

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

import java.util.List;

/**
 * 简历智能分析
 */

public class ResumeAnalyseFragment extends BaseViewModelFragment<LoginViewModel> {


    /**
     * Takes no arguments; an empty bundle is attached.
     */
    public static ResumeAnalyseFragment newInstance() {
        Bundle args = new Bundle();

        ResumeAnalyseFragment fragment = new ResumeAnalyseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.ll_upload_weixin)
    LinearLayout mLlUploadWeixin;
    @BindView(R.id.ll_upload_phone)
    LinearLayout mLlUploadPHone;

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_analyse_activity;
    }

    /**
     * Launcher for the document picker. registerForActivityResult must be called before the
     * fragment reaches STARTED, so it is registered in initView and not inside the click handler.
     */
    ActivityResultLauncher<Intent> mUploadAttachResumeRequest;

    @Override
    protected void initView() {
        super.initView();
        mUploadAttachResumeRequest = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // Converts the returned content Uri into a file path with the TUI core FileUtil. A
                // cancelled pick leaves this screen open with nothing returned.
                String filePath = FileUtil.getPathFromUri(result.getData().getData());
                Intent intent = new Intent();
                intent.putExtra("file_path", filePath);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

        mLlUploadWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appId = AppConfig.getWXAppId();
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appId);
                if (api.isWXAppInstalled()) {
                    // Stores a true flag keyed by the IM id before the user leaves for the mini
                    // program.
                    AppConfig.setRegisterNavigateMini(AppAccountHelper.getIMID(), true);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = AppConfig.getWXEmpMiniId();
                    // The account token is placed in the token query parameter of the mini program
                    // page path.
                    req.path = String.format("/Pages/My/AttentMent/index?token=%s", AppAccountHelper.getAccount().getToken());
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    api.sendReq(req);
                } else {
                    AppToastHelper.error("微信未安装");
                }
            }
        });

        mLlUploadPHone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XXPermissions.with(getActivity())
                        .permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // The picker opens only when every requested storage permission
                                // was granted; a partial grant or a denial does nothing.
                                if (all) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

                                    final String[] mimetype = {
                                            "application/msword",
                                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                            "application/pdf",
                                            "image/png",
                                            "image/jpeg",
                                    };
                                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetype);
                                    intent.setType("*/*");
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    mUploadAttachResumeRequest.launch(intent);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                            }
                        });
            }
        });
    }
}
