/*
 * Shows a web page inside a full-screen detail screen. show packs the URL, title and description
 * into extras, and getFragment hands the received bundle to the web view fragment. Activity
 * results are passed on to the Umeng share SDK, so that share flows started from the page can
 * finish.
 */
package bczp.activity.ui.home.salaryCalculator.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.home.salaryCalculator.fragment.SalaryConsultWebViewFragment;

import cn.cytaria.framework.base.BaseActivity;

import com.umeng.socialize.UMShareAPI;

public class SalaryConsultWebViewActivity extends BaseDetailActivity {

    /**
     * WorkPlaceExponentActivity.getPagers builds a bundle with these same three keys for its
     * calculator page.
     */
    public static void show(Context startingActivity, String jumpUrl, String title, String descript) {
        Intent intent = new Intent(startingActivity, SalaryConsultWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("webview_url", jumpUrl);
        bundle.putString("webview_title", title);
        bundle.putString("webview_descript", descript);
        intent.putExtras(bundle);

        startingActivity.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        // mBundle is inherited from the base class, and the fragment receives it unchanged.
        return SalaryConsultWebViewFragment.newInstance(mBundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Super runs first, so the host's fragments get the result before Umeng handles it.
        super.onActivityResult(requestCode, resultCode, data);
        /**umeng share**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
