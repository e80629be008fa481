/*
 * Opens the question list for one company. show puts the company's sn, name and logo in the intent
 * extras, and the screen shows EntQuestionListFragment built from mBundle under a transparent dark
 * status bar.
 */
package bczp.activity.ui.personal.question.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.question.fragment.EntQuestionListFragment;

import cn.cytaria.framework.base.BaseActivity;

public class EntQuestionListActivity extends BaseDetailActivity {
    /**
     * EntQuestionPostActivity uses these three keys too, so both screens receive extras with the
     * same layout.
     */
    public final static String ARGUMENT_STRING_ENT_SN = "ent_sn";
    public final static String ARGUMENT_STRING_ENT_NAME = "ent_name";
    public final static String ARGUMENT_STRING_ENT_LOGO = "ent_logo";

    public static void show(Context context, String entSn, String entName, String entLogo) {
        Intent intent = new Intent(context, EntQuestionListActivity.class);
        intent.putExtra(ARGUMENT_STRING_ENT_SN, entSn);
        intent.putExtra(ARGUMENT_STRING_ENT_NAME, entName);
        intent.putExtra(ARGUMENT_STRING_ENT_LOGO, entLogo);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return EntQuestionListFragment.newInstance(mBundle);
    }
}
