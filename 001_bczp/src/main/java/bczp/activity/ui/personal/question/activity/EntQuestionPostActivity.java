/*
 * Opens the question-posting screen for a company. It reuses EntQuestionListActivity's extras keys
 * for sn, name and logo, and shows EntQuestionPostFragment built from mBundle.
 */
package bczp.activity.ui.personal.question.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.question.fragment.EntQuestionPostFragment;

import cn.cytaria.framework.base.BaseActivity;

public class EntQuestionPostActivity extends BaseDetailActivity {
    /**
     * This variant starts the screen for a result through the fragment, so the requestCode reply
     * reaches that fragment's onActivityResult.
     */
    public static void show(Fragment fragment, String entSn, String entName, String entLogo, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), EntQuestionPostActivity.class);
        intent.putExtra(EntQuestionListActivity.ARGUMENT_STRING_ENT_SN, entSn);
        intent.putExtra(EntQuestionListActivity.ARGUMENT_STRING_ENT_NAME, entName);
        intent.putExtra(EntQuestionListActivity.ARGUMENT_STRING_ENT_LOGO, entLogo);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * This variant uses startActivity, so no result is delivered back to the caller.
     */
    public static void show(Activity activity, String entSn, String entName, String entLogo) {
        Intent intent = new Intent(activity, EntQuestionPostActivity.class);
        intent.putExtra(EntQuestionListActivity.ARGUMENT_STRING_ENT_SN, entSn);
        intent.putExtra(EntQuestionListActivity.ARGUMENT_STRING_ENT_NAME, entName);
        intent.putExtra(EntQuestionListActivity.ARGUMENT_STRING_ENT_LOGO, entLogo);
        activity.startActivity(intent);
    }
    /**
     * Uses the same transparent dark status bar as the list screen.
     */
    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return EntQuestionPostFragment.newInstance(mBundle);
    }
}
