/*
 * Hosts step two of resume completion in PerfectResumeStepFragment2. Callers start it for a result
 * from a fragment, optionally with a RegisterInfo carried as a Serializable extra.
 */
package bczp.activity.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.ui.login.data.RegisterInfo;
import bczp.activity.ui.login.fragment.PerfectResumeStepFragment2;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;

public class PerfectResumeStep2Activity extends BaseDetailActivity {

    /**
     * The key is RegisterInfo's fully qualified class name, the same string that the step-three
     * and channel-selection screens use.
     */
    public static final String ARGUMENT_CLASS_REGISTERINFO = RegisterInfo.class.getCanonicalName();

    /**
     * Calling startActivityForResult on the fragment sends the outcome back to that fragment's
     * onActivityResult with requestCode. The fragment must be attached so that getContext is not
     * null.
     */
    public static void show(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PerfectResumeStep2Activity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void show(Fragment fragment, int requestCode, RegisterInfo registerInfo) {
        Intent intent = new Intent(fragment.getContext(), PerfectResumeStep2Activity.class);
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
        return PerfectResumeStepFragment2.newInstance(mBundle);
    }

}
