/*
 * Screen that hosts JwBaseInfoCompleteFragment under a transparent dark status bar. show() puts
 * one JwBaseInfoComplete object into the launching Intent under a single key, and getFragment
 * hands mBundle to the fragment.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.JwBaseInfoComplete;
import bczp.activity.ui.personal.resume.fragment.JwBaseInfoCompleteFragment;

import cn.cytaria.framework.base.BaseActivity;

public class JwBaseInfoCompleteActivity extends BaseDetailActivity{
    public static final String ARGUMENT_CLASS_JW_BASE_INFO_COMPLETE = "base_info_complete";

    public static void show(Context context, JwBaseInfoComplete jwBaseInfoComplete) {
        Intent intent = new Intent(context,JwBaseInfoCompleteActivity.class);
        // Unlike the Bundle-based launchers, this puts the object straight on the Intent. The
        // putExtra overload used means JwBaseInfoComplete must be Serializable or Parcelable.
        intent.putExtra(ARGUMENT_CLASS_JW_BASE_INFO_COMPLETE,jwBaseInfoComplete);
        context.startActivity(intent);
    }
    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return JwBaseInfoCompleteFragment.newInstance(mBundle);
    }
}
