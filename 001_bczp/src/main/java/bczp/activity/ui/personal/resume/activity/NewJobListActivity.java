/*
 * Screen that hosts NewJobListFragment under a transparent dark status bar, started by show() with
 * no extras.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.NewJobListFragment;

import cn.cytaria.framework.base.BaseActivity;

public class NewJobListActivity extends BaseDetailActivity {

    public static void show(Context context){
        Intent intent = new Intent(context,NewJobListActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        // newInstance takes no arguments, so nothing from the launching Intent reaches this
        // fragment.
        return NewJobListFragment.newInstance();
    }
}
