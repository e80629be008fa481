/*
 * Opens a detail screen for editing one education verification record, with a dark full status
 * bar. Both show methods put an EduVerify into a Bundle under ARGUMENT_CLASS_EDUVERIFICATION and
 * start this activity. getFragment then passes the inherited mBundle to
 * EduVerifyEditFragment.newInstance.
 */
package bczp.activity.ui.verify.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.verify.bean.EduVerificationInfo;
import bczp.activity.ui.verify.fragment.EduVerifyEditFragment;

import cn.cytaria.framework.base.BaseActivity;

public class EduVerifyEditActivity extends BaseDetailActivity {
    /**
     * The key is the nested class's canonical name, so the sender and the reading side agree only
     * while both use this static value.
     */
    public static String ARGUMENT_CLASS_EDUVERIFICATION = EduVerificationInfo.EduVerify.class.getCanonicalName();

    public static void show(Context context, EduVerificationInfo.EduVerify eduVerify) {
        Intent intent = new Intent(context, EduVerifyEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_EDUVERIFICATION, eduVerify);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, EduVerifyEditActivity.class);
        Bundle bundle = new Bundle();
        // A freshly constructed empty record is sent, so the extras hold an EduVerify under the
        // key even when a new entry is being created.
        EduVerificationInfo.EduVerify eduVerify = new EduVerificationInfo.EduVerify();
        bundle.putSerializable(ARGUMENT_CLASS_EDUVERIFICATION, eduVerify);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return EduVerifyEditFragment.newInstance(mBundle);
    }
}
