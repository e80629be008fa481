/*
 * Opens registration-channel selection with a RegisterInfo stored under its canonical-name key and
 * builds SelectRegisterChannelFragment from the inherited mBundle, under a full dark status bar.
 */
package bczp.activity.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.ui.login.data.RegisterInfo;
import bczp.activity.ui.login.fragment.SelectRegisterChannelFragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;

public class SelectRegisterChannelActivity extends BaseDetailActivity {

    public static final String ARGUMENT_CLASS_REGISTERINFO= RegisterInfo.class.getCanonicalName();

    public static void show(Context context,RegisterInfo registerInfo) {
        Intent intent = new Intent(context, SelectRegisterChannelActivity.class);
        Bundle bundle = new Bundle();
        // RegisterInfo goes in as a Serializable under a key equal to the one the resume-step
        // screens use. No launch flags are added, so callers should pass an Activity context.
        bundle.putSerializable(ARGUMENT_CLASS_REGISTERINFO,registerInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return SelectRegisterChannelFragment.newInstance(mBundle);
    }

}
