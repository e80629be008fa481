/*
 * Launches the foreign-language level list screen, hosted by ResumeInfoEnglishListFragment. show
 * passes the current list as one String extra and waits for a result, and getFragment hands the
 * inherited mBundle to the fragment.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoEnglishListFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Des:外语水平/掌握情况列表
 */

public class ResumeInfoEngLishListActivity extends BaseDetailActivity {

    /**
     * Key for the whole list, passed as a single string rather than as a collection.
     */
    public static final String ARGUMENT_STRING_ENGLISHS = "engListString";

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    /**
     * engList is stored unchanged under "engListString", and the result comes back to the fragment
     * under ruquestCode.
     */
    public static void show(Fragment fragment, int ruquestCode, String engList){
        Intent mIntent = new Intent(fragment.getContext(), ResumeInfoEngLishListActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString(ARGUMENT_STRING_ENGLISHS,engList);
        mIntent.putExtras(mBundle);
        fragment.startActivityForResult(mIntent,ruquestCode);
    }

    @Override
    public Fragment getFragment() {
        return ResumeInfoEnglishListFragment.newInstance(mBundle);
    }
}
