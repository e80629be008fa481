/*
 * Routes into the resume-completion steps and hosts step one itself, using
 * PerfectResumeStepFragment1 under a full dark status bar.
 */
package bczp.activity.ui.login.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.ui.login.fragment.PerfectResumeStepFragment1;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;

public class PerfectResumeStep1Activity extends BaseDetailActivity {

    /**
     * step picks the target screen: 0 opens this activity, 1 opens PerfectResumeStep2Activity and
     * 2 opens PerfectResumeStep3Activity, while any other value starts nothing. Steps 1 and 2
     * launched this way carry no RegisterInfo extra, unlike when they are launched through their
     * own show methods.
     */
    public static void show(Context context,int step) {
        if (step == 0) {
            Intent intent = new Intent(context, PerfectResumeStep1Activity.class);
            // NEW_TASK lets any Context launch it, and CLEAR_TOP drops the screens above an
            // existing instance, so resuming at a step does not stack duplicates.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
        if(step==1){
            Intent intent = new Intent(context, PerfectResumeStep2Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
        if(step==2){
            Intent intent = new Intent(context, PerfectResumeStep3Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return PerfectResumeStepFragment1.newInstance(mBundle);
    }
}
