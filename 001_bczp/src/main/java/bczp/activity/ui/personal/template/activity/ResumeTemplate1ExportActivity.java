/*
 * Hosts the resume-template export fragment. show() packs a template id and, when present, a
 * resume serial into the intent, and getFragment hands the base class's mBundle to the fragment.
 */
package bczp.activity.ui.personal.template.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.template.fragment.ResumeTemplate1ExportFragment;

import cn.cytaria.framework.base.BaseActivity;

public class ResumeTemplate1ExportActivity extends BaseDetailActivity {

    public static final String ARGUMENT_INT_TEMPLATE1_ID = "template1";
    public static final String ARGUMENT_STRING_RESUME = "resume_sn";

    public static void show(Context context, int id, String resumeSn) {
        Intent intent = new Intent(context, ResumeTemplate1ExportActivity.class);
        intent.putExtra(ARGUMENT_INT_TEMPLATE1_ID, id);
        // A null or empty serial is left out entirely, so the fragment sees no resume_sn key
        // rather than an empty value.
        if (!TextUtils.isEmpty(resumeSn))
            intent.putExtra(ARGUMENT_STRING_RESUME, resumeSn);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        // mBundle comes from BaseDetailActivity.
        return ResumeTemplate1ExportFragment.newInstance(mBundle);
    }
}
