/*
 * Shows a resume template preview in a web view and lets the user download the template as a file.
 * The download button first asks for storage permission, then either requests products to buy or
 * requests the download data, depending on whether the template is already usable. Three LiveData
 * observers registered in initLifeCycles handle the replies. A template update refreshes the
 * usable flag. A product list opens a tip dialog leading to a pay dialog whose success triggers a
 * template refresh, and download data starts a Wi-Fi-only download whose finished file is opened
 * in a viewer app.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.ResumeTemplateDownloadData;
import bczp.activity.ui.personal.resume.bean.ResumeTemplateListData;
import bczp.activity.ui.personal.resume.view.ResumeTemplateTipDialog;
import bczp.activity.ui.personal.resume.viewmodel.ResumeTemplateViewModel;
import bczp.activity.ui.verify.bean.AppProduct;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.view.AppProductPayDialog;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseWebViewFragment2;
import cn.cytaria.framework.utils.AppFileOperateHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.widget.download.FileDownloadManager;
import cn.cytaria.framework.widget.download.SimpleDownloadCallback;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;
import cn.cytaria.framework.widget.tip.animate.FadeExit;
import cn.cytaria.framework.widget.tip.animate.FallOver;
import cn.cytaria.framework.widget.tip.animate.HangOver;
import cn.cytaria.framework.widget.update.OkGoUpdateHttpUtil;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.List;

public class ResumeTemplatePreviewFragment extends BaseWebViewFragment2 {


    /**
     * Creates the fragment with the caller's bundle, which initArguments reads for the
     * is_effective, resume_id, resume_title and template_id keys.
     */
    public static ResumeTemplatePreviewFragment newInstance(Bundle bundle) {
        ResumeTemplatePreviewFragment fragment = new ResumeTemplatePreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @BindView(R.id.tv_download)
    TextView mTvDownload;

    /**
     * Whether the template can be downloaded directly; it starts from the is_effective argument
     * and is replaced by each template update from the view model.
     */
    private boolean mIsEffective;
    private String mResumeId;
    private String mResumeName;
    private String mTemplateId;

    /**
     * Assigned in initLifeCycles; the download click handler reads it, so it must be set before
     * the first tap.
     */
    ResumeTemplateViewModel mViewModel;


    @Override
    protected void initView() {
        super.initView();
        mTvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage permission comes first; a denial, or a partial grant where all is false,
                // does nothing, so the user has to tap again.
                XXPermissions.with(getActivity())
                        .permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    if (!mIsEffective) {
                                        // Not usable yet, so fetch the purchasable products for
                                        // this template; the template ID must be a decimal integer
                                        // string, otherwise Integer.parseInt throws
                                        // NumberFormatException.
                                        mViewModel.getTemplateProductData(Integer.parseInt(mTemplateId));
                                    } else {
                                        // Usable, so ask for the download link; the answer arrives
                                        // through the download LiveData observer.
                                        mViewModel.getTemplateDownloadData(mResumeId, mTemplateId, mResumeName);
                                    }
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
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Missing keys give false for the flag and null for the three strings.
        mIsEffective = bundle.getBoolean("is_effective");
        mResumeId = bundle.getString("resume_id");
        mResumeName = bundle.getString("resume_title");
        mTemplateId = bundle.getString("template_id");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_template_preview_fragment;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // The view model is scoped to this fragment, and each LiveData below is observed with this
        // fragment as lifecycle owner.
        mViewModel = new ViewModelProvider(this).get(ResumeTemplateViewModel.class);

        mViewModel.getTemplateLiveData().observe(this, new Observer<ResumeTemplateListData>() {
            @Override
            public void onChanged(ResumeTemplateListData templateDetailEntity) {
                // Besides initArguments, this is the only place that changes the flag, so after a
                // template update the next download tap follows the new value.
                mIsEffective = templateDetailEntity.isYCIsEffective();

                if (mIsEffective) {
                    // Marks the host activity's result as OK once the template is usable; the
                    // activity is not finished here.
                    getActivity().setResult(Activity.RESULT_OK);
                }
            }
        });

        mViewModel.getTemplateProductLiveData().observe(this, new Observer<List<AppProduct>>() {
            @Override
            public void onChanged(List<AppProduct> appProducts) {
                // Expects a non-empty product list: the tip dialog shows only the first product,
                // and get(0) throws on an empty list.
                ResumeTemplateTipDialog dialog = new ResumeTemplateTipDialog(getActivity());
                dialog.setData(appProducts.get(0));
                dialog.showAnim(new FallOver());
                dialog.dismissAnim(new HangOver());
                dialog.setOnClick(new ResumeTemplateTipDialog.OnClick() {
                    @Override
                    public void onOpenClick() {
                        // Switches the exit animation to a fade for this dismissal, replacing the
                        // HangOver animation set when the dialog was built.
                        dialog.dismissAnim(new FadeExit());
                        dialog.dismiss();

                        // Unlike the tip dialog, the pay dialog receives the whole product list.
                        AppProductPayDialog payDialog = new AppProductPayDialog();
                        payDialog.setPayCallback(new AppProductPayDialog.PayCallback() {
                            @Override
                            public void paySuccess(boolean isPreSale, String qrCodeUrl) {
                                // Payment success only refreshes the template; the download itself
                                // waits for another tap on the download button.
                                mViewModel.refreshTemplateData();
                            }
                        });
                        payDialog.setData(appProducts);
                        payDialog.show(getChildFragmentManager(), "AppProductPayDialog");
                    }
                });
                dialog.show();
            }
        });

        mViewModel.getTemplateDownloadLiveData().observe(this, new Observer<ResumeTemplateDownloadData>() {
            @Override
            public void onChanged(ResumeTemplateDownloadData data) {
                // The file is fetched only over Wi-Fi and is saved under the app download
                // directory, using the name and URL from the server data.
                FileDownloadManager manager = new FileDownloadManager.Builder()
                        .setActivity(getActivity())
                        .setHttpManager(new OkGoUpdateHttpUtil())
                        .setFileName(data.getFileName())
                        .setDownloadUrl(data.getDownloadUrl())
                        .setOnlyWifi()
                        .setTargetPath(AppFileOperateHelper.getAppDownloadDirPath())
                        .build();
                manager.download(new SimpleDownloadCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFinish(File file) {
                        super.onFinish(file);

                        Uri fileUri = Uri.fromFile(file);
                        Uri photoUri = fileUri;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            photoUri = FileProvider.getUriForFile(getActivity(), AppConfig.APP_FILE_PROVIDER, file);
                        }

                        String path = file.getPath();
                        // The MIME type comes from the file extension; for example, a path ending
                        // in resume.pdf gives the extension pdf and the type application/pdf.
                        String fileExt = MimeTypeMap.getFileExtensionFromUrl(path);
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt);

                        // Opens the file in whichever app handles the type; the read-permission
                        // flag lets that app read the FileProvider URI.
                        Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.setDataAndType(photoUri, mimeType);
                        getActivity().startActivity(shareIntent);
                    }
                });
            }
        });

    }


    @Override
    protected WEBVIEWTYPE getRequestUrl(String url) {
        if (url.contains("?")) {
            if (url.contains("token")) {
                mJumpUrlExtraParamsString = "";
            } else {
                // With no supplied extras, the account token, version code, device value 3,
                // channel and selected city site code are used, with the site code sent as both
                // gsitecode and sitecode.
                if (AppTextHelper.isEmpty(mWebViewParams.getJumpUrlExtraParams())) {
                    mJumpUrlExtraParamsString = "&token=" + AppAccountHelper.getAccount().getToken()
                            + "&v=" + AppConfig.VERSION_CODE
                            + "&DEVICE=3"
                            + "&channel=" + AppConfig.getChannel()
                            + "&gsitecode=" + AppConfig.getSelectCitySiteCode()
                            + "&sitecode=" + AppConfig.getSelectCitySiteCode();
                } else {
                    // Supplied parameters follow an "&" here, as the branch without a query
                    // prepends "?".
                    mJumpUrlExtraParamsString = "&" + mWebViewParams.getJumpUrlExtraParams();
                }
            }
        } else {
            if (AppTextHelper.isEmpty(mWebViewParams.getJumpUrlExtraParams())) {
                mJumpUrlExtraParamsString = "?token=" + AppAccountHelper.getAccount().getToken()
                        + "&v=" + AppConfig.VERSION_CODE
                        + "&device=3"
                        + "&channel=" + AppConfig.getChannel()
                        + "&gsitecode=" + AppConfig.getSelectCitySiteCode()
                        + "&sitecode=" + AppConfig.getSelectCitySiteCode();
            } else {
                mJumpUrlExtraParamsString = "?" + mWebViewParams.getJumpUrlExtraParams();
            }
        }
        return super.getRequestUrl(url);
    }
}
