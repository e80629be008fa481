package bczp.activity.widget.web.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseWebViewFragment2;

import com.umeng.socialize.UMShareAPI;

/**
 * The app's web page screen: AppShareWebViewFragment shows the page the params name, with its
 * title bar, sharing and the page's bridge to the app.
 */
public class AppShareWebViewActivity extends BaseDetailActivity {

    public static void show(Context context, AppWebViewParams params) {
        Intent intent = new Intent(context, AppShareWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BaseWebViewFragment2.ARGUMENT_CLASS_WEBVIEW_PARAMS, params);
        intent.putExtras(bundle);
        // Callers that are not an activity (the application, a view's context) need a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return AppShareWebViewFragment.newInstance(mBundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results go on to the share SDK so its callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
