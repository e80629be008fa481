/*
 * Hosts the attachment resume preview fragment in the framework's detail container, giving it web
 * view parameters, an analyse flag and the attachment id. It also blocks screen capture while
 * shown.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import bczp.activity.ui.personal.resume.fragment.ResumeAttachPreviewFragment;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseDetailActivity;
import cn.cytaria.framework.base.BaseWebViewFragment2;

public class ResumeAttachPreviewActivity extends BaseDetailActivity {
    public static final String ARGUMENT_BOOLEAN_IS_ANALYSE = "is_analyse";

    public static final String ARGUMENT_INT_ATTACH_ID = "attach_id";

    /**
     * Packs the three values into one Bundle, under the web view fragment's params key and this
     * class's two keys, then adds that Bundle to the intent as extras.
     */
    public static void show(Context context, AppWebViewParams appWebViewParams, boolean isAnalyse, int attachId) {
        Intent intent = new Intent(context, ResumeAttachPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS, appWebViewParams);
        bundle.putBoolean(ARGUMENT_BOOLEAN_IS_ANALYSE, isAnalyse);
        bundle.putInt(ARGUMENT_INT_ATTACH_ID, attachId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        // FLAG_SECURE stops screenshots and hides the window's content in the recent apps view; it
        // is added after super.initView().
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    /**
     * Hands the base class's mBundle to the preview fragment.
     */
    @Override
    public Fragment getFragment() {
        return ResumeAttachPreviewFragment.newInstance(mBundle);
    }
}
