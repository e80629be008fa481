/*
 * Shows the address for uploading a resume from a PC and offers a QR-code scan. initView fills the
 * site text with the account's site path, and initData sets the same view to the webUrl argument,
 * so whichever runs later decides the shown text. The scan button asks for camera permission and
 * opens the capture screen only when all of it is granted.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.home.qrcode.CaptureActivity;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.widget.permission.Permission;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class ResumeUploadPCFragment extends BaseViewModelFragment<ResumeManageViewModel> {


    public static ResumeUploadPCFragment newInstance(Bundle bundle) {
        ResumeUploadPCFragment fragment = new ResumeUploadPCFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Taken from the webUrl argument; an empty string when the key is missing.
     */
    String webUrl;
    TextView mTvSite;
    TextView mTvScan;

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_upload_pc_activity;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        webUrl = bundle.getString("webUrl", "");
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvSite = mRoot.findViewById(R.id.tv_site);
        mTvScan = mRoot.findViewById(R.id.tv_scan);
        mTvSite.setText(AppAccountHelper.getAccountInfo().getSitePath());

        mTvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查相机权限
                XXPermissions.with(getActivity())
                        .permission(Permission.GROUP.CAMERA)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Only a full camera grant opens the scanner; a denial does
                                // nothing.
                                if (all) {
                                    CaptureActivity.show(getActivity());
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
    protected void initData() {
        super.initData();
        // mTvSite must already have been found in initView, or this call fails on null.
        mTvSite.setText(webUrl);
    }
}
