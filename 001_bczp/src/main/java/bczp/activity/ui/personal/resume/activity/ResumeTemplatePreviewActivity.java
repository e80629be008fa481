/*
 * Opens a preview of a resume rendered with a template. Both show overloads put the web-view
 * parameters, resume id, title, template id and effective flag into one Bundle under the keys
 * declared here, then start this activity. The Context overload starts it plainly, and the
 * Fragment overload starts it for a result. getFragment hands the inherited mBundle to the preview
 * fragment. initView also marks the window secure, so the preview cannot be captured.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import bczp.activity.ui.personal.resume.fragment.ResumeTemplatePreviewFragment;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;
import cn.cytaria.framework.base.BaseWebViewFragment2;

public class ResumeTemplatePreviewActivity extends BaseDetailActivity {

    // activity 简单数据 String类型
    public static final String ARGUMENT_STRING_RESUME_ID = "resume_id";
    // activity 简单数据 String类型
    public static final String ARGUMENT_STRING_RESUME_TITLE = "resume_title";
    // activity 简单数据 String类型
    public static final String ARGUMENT_STRING_TEMPLATE_ID = "template_id";
    // activity 简单数据 boolean类型
    public static final String ARGUMENT_BOOLEAN_IS_EFFECTIVE = "is_effective";

    /**
     * @param webViewParams 应用Webview参数
     */
    public static void show(Context context,
                            AppWebViewParams webViewParams,
                            String resumeId,
                            String resumeTitle,
                            String templateId,
                            boolean isEffective
    ) {
        Intent intent = new Intent(context, ResumeTemplatePreviewActivity.class);
        Bundle bundle = new Bundle();
        // This is stored under the key constant from BaseWebViewFragment2, not one declared in
        // this class. AppWebViewParams must be Serializable for putSerializable to accept it.
        bundle.putSerializable(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS, webViewParams);
        bundle.putBoolean(ARGUMENT_BOOLEAN_IS_EFFECTIVE, isEffective);
        bundle.putString(ARGUMENT_STRING_RESUME_ID, resumeId);
        bundle.putString(ARGUMENT_STRING_RESUME_TITLE, resumeTitle);
        bundle.putString(ARGUMENT_STRING_TEMPLATE_ID, templateId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * This packs the same extras as the Context overload, but starts through the fragment with
     * requestCode, so the result is delivered to that fragment's onActivityResult.
     */
    public static void show(Fragment fragment,
                            AppWebViewParams webViewParams,
                            String resumeId,
                            String resumeTitle,
                            String templateId,
                            boolean isEffective,
                            int requestCode) {
        // fragment.getContext() is null while the fragment is detached, and building an Intent
        // from a null context fails. Call this only while the fragment is attached.
        Intent intent = new Intent(fragment.getContext(), ResumeTemplatePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS, webViewParams);
        bundle.putBoolean(ARGUMENT_BOOLEAN_IS_EFFECTIVE, isEffective);
        bundle.putString(ARGUMENT_STRING_RESUME_ID, resumeId);
        bundle.putString(ARGUMENT_STRING_RESUME_TITLE, resumeTitle);
        bundle.putString(ARGUMENT_STRING_TEMPLATE_ID, templateId);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        super.initView();
        // The flag is added after super.initView() and stays on this window for the activity's
        // lifetime.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);// 防止截屏和黑屏回看
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        // The inherited mBundle is passed unchanged to the fragment factory.
        return ResumeTemplatePreviewFragment.newInstance(mBundle);
    }
}
