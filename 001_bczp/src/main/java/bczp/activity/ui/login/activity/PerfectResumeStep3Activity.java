/*
 * Hosts the third resume-completion step in PerfectResumeStepFragment3, launched for a result by a
 * fragment with or without a RegisterInfo extra.
 */
package bczp.activity.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.ui.login.data.RegisterInfo;
import bczp.activity.ui.login.fragment.PerfectResumeStepFragment3;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;

public class PerfectResumeStep3Activity extends BaseDetailActivity {

    /**
     * Equal to the step-two key, since both take RegisterInfo's canonical name, so a RegisterInfo
     * is written and read under the same key across the steps.
     */
    public static final String ARGUMENT_CLASS_REGISTERINFO = RegisterInfo.class.getCanonicalName();

    public static void show(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PerfectResumeStep3Activity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The result comes back to the calling fragment under requestCode; a detached fragment has no
     * context to build the Intent with.
     */
    public static void show(Fragment fragment, int requestCode, RegisterInfo registerInfo) {
        Intent intent = new Intent(fragment.getContext(), PerfectResumeStep3Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_REGISTERINFO, registerInfo);
        intent.putExtras(bundle);

        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return PerfectResumeStepFragment3.newInstance(mBundle);
    }

}
