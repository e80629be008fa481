/*
 * Hosts the user's own template list fragment, passing a resume serial through the intent and
 * handing mBundle to the fragment. It extends the framework's BaseDetailActivity, not the app's
 * own one used by the sibling screens.
 */
package bczp.activity.ui.personal.template.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.ui.personal.template.fragment.ResumeTemplate1MyListFragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;

public class ResumeTemplate1MyListActivity extends BaseDetailActivity {
    /**
     * Same key string as the other template screens use for the resume serial.
     */
    public static final String ARGUMENT_STRING_RESUME = "resume_sn";
    public static void show(Context context, String resumeSn) {
        Intent intent = new Intent(context, ResumeTemplate1MyListActivity.class);
        intent.putExtra(ARGUMENT_STRING_RESUME, resumeSn);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeTemplate1MyListFragment.newInstance(mBundle);
    }
}
