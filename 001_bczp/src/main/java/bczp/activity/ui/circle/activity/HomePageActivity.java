package bczp.activity.ui.circle.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.circle.bean.HomePageInfo;

import cn.cytaria.framework.base.BaseActivity;

import com.umeng.socialize.UMShareAPI;

/**
 * 个人主页
 */

public class HomePageActivity extends BaseDetailActivity {

    /**
     * Extra key is HomePageInfo's canonical class name rather than a fixed literal.
     */
    public static final String ARGUMENT_CLASS_FEED_DETA_INFO = HomePageInfo.class.getCanonicalName();

    public static void show(Context context, HomePageInfo info) {
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to the Umeng share SDK so share flows started here can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
