/*
 * Launches the industry list screen, hosted by ResumeInfoIndustryListFragment. show passes the
 * already selected codes as one String extra and waits for a result, and getFragment hands the
 * inherited mBundle to the fragment.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoIndustryListFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Des:行业列表
 */

public class ResumeInfoIndustryListActivity extends BaseDetailActivity {

    /**
     * The two keys are static but not final, so any code can reassign them. Writer and reader must
     * see the same value at run time.
     */
    public static String ARGUMENT_SELECT_INDUSTRY_CODE = "select_industry_code";
    public static String ARGUMENT_SELECT_INDUSTRY_NAME = "select_industry_name";

    /**
     * selectCodes is stored as one string under "select_industry_code". The name key is not
     * written here.
     */
    public static void show(Fragment fragment, int ruquestCode, String selectCodes){
        Intent mIntent = new Intent(fragment.getContext(), ResumeInfoIndustryListActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString(ARGUMENT_SELECT_INDUSTRY_CODE,selectCodes);
        mIntent.putExtras(mBundle);
        fragment.startActivityForResult(mIntent,ruquestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeInfoIndustryListFragment.newInstance(mBundle);
    }
}
