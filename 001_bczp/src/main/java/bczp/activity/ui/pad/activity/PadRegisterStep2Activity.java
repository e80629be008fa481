/*
 * Hosts the second registration step of the pad flow: show() places a PadAccountInfo and the
 * JobDetailBean into the launch intent, and getFragment() hands the inherited mBundle to
 * PadRegisterStep2Fragment.
 */
package bczp.activity.ui.pad.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.data.bean.JobDetailBean;
import bczp.activity.ui.pad.bean.PadAccountInfo;
import bczp.activity.ui.pad.fragment.PadRegisterStep2Fragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;

public class PadRegisterStep2Activity extends BaseDetailActivity {

    /**
     * Keys are canonical class names, so the job detail key matches the one used by steps 1 and 3
     * and a reader can look the bean up with any of them.
     */
    public static final String ARGUMENT_CLASS_PAD_ACCOUNTINFO = PadAccountInfo.class.getCanonicalName();
    public static final String ARGUMENT_CLASS_JOBDETAIL = JobDetailBean.class.getCanonicalName();

    public static void show(Fragment fragment, PadAccountInfo mAccountInfo, JobDetailBean mBean) {
        Intent intent = new Intent(fragment.getContext(), PadRegisterStep2Activity.class);
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_CLASS_PAD_ACCOUNTINFO, mAccountInfo);
        args.putSerializable(ARGUMENT_CLASS_JOBDETAIL, mBean);
        intent.putExtras(args);
        fragment.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return PadRegisterStep2Fragment.newInstance(mBundle);
    }


}
