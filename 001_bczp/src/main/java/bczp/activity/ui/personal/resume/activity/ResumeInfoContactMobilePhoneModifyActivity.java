/*
 * Launches the mobile-phone editing screen, which hosts
 * ResumeInfoContactMobilePhoneModifyFragment. The two show methods put the current number into a
 * Bundle under ARGUMENT_STRING_MOBILE_PHONE and start this activity. getFragment then builds the
 * fragment from the inherited mBundle.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoContactMobilePhoneModifyFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Des:修改手机号码
 */

public class ResumeInfoContactMobilePhoneModifyActivity extends BaseDetailActivity {

    /**
     * Key for the phone number string that both show methods write.
     */
    public static final String ARGUMENT_STRING_MOBILE_PHONE = "mobile_phone";

    /**
     * Starts the screen with startActivityForResult on the fragment, so the outcome returns to
     * that fragment's onActivityResult under ruquestCode.
     */
    public static void show(Fragment fragment, int ruquestCode, String mobilephone){
        Intent mIntent = new Intent(fragment.getContext(), ResumeInfoContactMobilePhoneModifyActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString(ARGUMENT_STRING_MOBILE_PHONE,mobilephone);
        mIntent.putExtras(mBundle);
        fragment.startActivityForResult(mIntent,ruquestCode);
    }

    /**
     * Starts the screen without asking for a result. The context is used as-is, with no
     * FLAG_ACTIVITY_NEW_TASK added, so callers pass a context that can start activities, such as
     * an Activity.
     */
    public static void show(Context context, String mobilephone){
        Intent mIntent = new Intent(context, ResumeInfoContactMobilePhoneModifyActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString(ARGUMENT_STRING_MOBILE_PHONE,mobilephone);
        mIntent.putExtras(mBundle);
        context.startActivity(mIntent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeInfoContactMobilePhoneModifyFragment.newInstance(mBundle);
    }
}
