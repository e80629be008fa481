/*
 * Launches the resume-example screen, hosted by ResumeInfoExampleFragment. show stores a title and
 * a type as String extras and starts the screen for a result, and getFragment passes the inherited
 * mBundle to the fragment.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoExampleFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Des:简历示例
 */

public class ResumeInfoExampleActivity extends BaseDetailActivity {

    /**
     * "type" and "title" are separate keys, so both values travel in the same Bundle without
     * overwriting each other.
     */
    public static final String ARGUMENT_STRING_TYPE = "type";
    public static final String ARGUMENT_STRING_TITLE = "title";

    /**
     * The arguments are written in the order type, then title. Either may be null, and the result
     * returns to the fragment under ruquestCode.
     */
    public static void show(Fragment fragment, int ruquestCode,String title,String type){
        Intent mIntent = new Intent(fragment.getContext(), ResumeInfoExampleActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString(ARGUMENT_STRING_TYPE,type);
        mBundle.putString(ARGUMENT_STRING_TITLE,title);
        mIntent.putExtras(mBundle);
        fragment.startActivityForResult(mIntent,ruquestCode);
    }


    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeInfoExampleFragment.newInstance(mBundle);
    }
}
