/*
 * Opens the screen backed by MyEntQuestionListFragment. show starts it with no extras, and
 * getFragment builds the fragment without arguments, so mBundle is not passed on.
 */
package bczp.activity.ui.personal.question.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.question.fragment.MyEntQuestionListFragment;

import cn.cytaria.framework.base.BaseActivity;

public class MyEntQuestionListActivity extends BaseDetailActivity {
    public static void show(Context context) {
        Intent intent = new Intent(context, MyEntQuestionListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses the same transparent dark status bar as the other question screens.
     */
    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return MyEntQuestionListFragment.newInstance();
    }
}
