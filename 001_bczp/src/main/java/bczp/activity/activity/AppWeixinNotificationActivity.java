/*
 * Hosts the WeChat notification screen: show starts this activity from the given Context, and the
 * base detail activity places the fragment from getFragment inside it under a FULLDARK status bar.
 */
package bczp.activity.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;

public class AppWeixinNotificationActivity extends BaseDetailActivity {
    public static void show(Context context){
        Intent intent = new Intent(context,AppWeixinNotificationActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        // A fresh fragment is built on each call, carrying an empty arguments bundle.
        return AppWeixinNotificationFragment.newInstance();
    }
}
