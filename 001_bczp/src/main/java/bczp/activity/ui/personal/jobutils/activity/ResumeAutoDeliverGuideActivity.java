/*
 * Hosts ResumeAutoDeliverGuideFragment with the FULLDARK status bar. The two show overloads launch
 * it either without extras or with a boolean stored under ARGUMENT_BOOLEAN_RESUME_AUTO_BUY, and
 * getFragment passes the inherited mBundle to the fragment factory.
 */
package bczp.activity.ui.personal.jobutils.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.jobutils.fragment.ResumeAutoDeliverGuideFragment;

import cn.cytaria.framework.base.BaseActivity;

public class ResumeAutoDeliverGuideActivity extends BaseDetailActivity {

    /**
     * Intent extra key for the boolean set by show(Context, boolean); when the one-argument show
     * is used, this extra is absent from the intent.
     */
    public static final String ARGUMENT_BOOLEAN_RESUME_AUTO_BUY = "resume_auto_is_buy";

    public static void show(Context context) {
        Intent intent = new Intent(context, ResumeAutoDeliverGuideActivity.class);
        context.startActivity(intent);
    }

    public static void show(Context context, boolean isBuy) {
        Intent intent = new Intent(context, ResumeAutoDeliverGuideActivity.class);
        intent.putExtra(ARGUMENT_BOOLEAN_RESUME_AUTO_BUY, isBuy);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeAutoDeliverGuideFragment.newInstance(mBundle);
    }
}
