/*
 * Hosts SMSNotifyFragment with the FULLDARK status bar; the activity is launched through show,
 * which first checks AppConfig.
 */
package bczp.activity.ui.personal.jobutils.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.AppConfig;
import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.jobutils.fragment.SMSNotifyFragment;

import cn.cytaria.framework.base.BaseActivity;

public class SMSNotifyActivity extends BaseDetailActivity {

    public static void show(Context context) {
        // When AppConfig.isYunNan() returns true, show returns silently and no activity is
        // started, so callers get no signal that nothing opened.
        if (AppConfig.isYunNan()) {
            return;
        }
        Intent intent = new Intent(context, SMSNotifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return SMSNotifyFragment.newInstance();
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }
}
