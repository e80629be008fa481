/*
 * Launches the certificate list for one language, hosted by ResumeInfoLanguageCerFragment. show
 * stores the language name and its certificates as two String extras and waits for a result, and
 * getFragment passes the inherited mBundle to the fragment.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoLanguageCerFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * Des:语言证书编辑
 */

public class ResumeInfoLanguageCertListActivity extends BaseDetailActivity {

    /**
     * The name and the certificates use separate keys, and the certificates travel as one string
     * rather than a list.
     */
    public static final String ARGUMENT_STRING_LANGUAGE_NAME = "language_name";
    public static final String ARGUMENT_STRING_LANGUAGE_CERTS = "certs";


    /**
     * Both strings are stored as given, null included. The result returns to the fragment under
     * ruquestCode.
     */
    public static void show(Fragment fragment, int ruquestCode, String languageAame, String certs) {
        Intent mIntent = new Intent(fragment.getContext(), ResumeInfoLanguageCertListActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString(ARGUMENT_STRING_LANGUAGE_NAME, languageAame);
        mBundle.putString(ARGUMENT_STRING_LANGUAGE_CERTS, certs);
        mIntent.putExtras(mBundle);
        fragment.startActivityForResult(mIntent, ruquestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeInfoLanguageCerFragment.newInstance(mBundle);
    }
}
