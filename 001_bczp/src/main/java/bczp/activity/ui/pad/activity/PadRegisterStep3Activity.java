/*
 * Hosts the third registration step of the pad flow: show() launches it with only the
 * JobDetailBean, and getFragment() builds PadRegisterStep3Fragment from the inherited mBundle.
 */
package bczp.activity.ui.pad.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.data.bean.JobDetailBean;
import bczp.activity.ui.pad.fragment.PadRegisterStep3Fragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;

public class PadRegisterStep3Activity extends BaseDetailActivity {

    public static final String ARGUMENT_CLASS_JOBDETAIL = JobDetailBean.class.getCanonicalName();

    /**
     * putSerializable accepts the bean only because it is Serializable; it is stored under the
     * canonical-name key shared with steps 1 and 2.
     */
    public static void show(Fragment fragment,JobDetailBean mBean) {
        Intent intent = new Intent(fragment.getContext(), PadRegisterStep3Activity.class);
        Bundle args = new Bundle();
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
        return PadRegisterStep3Fragment.newInstance(mBundle);
    }


}
