/*
 * Opens the editor for one project-experience entry of a Resume, carrying the entry as a
 * serialized bundle value that getFragment hands to ResumeInfoProjectExprModifyFragment via the
 * inherited mBundle. There are two ways to launch it: from a fragment with a request code, which
 * returns a result, or from any Context, which returns none.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoProjectExprModifyFragment;

public class ResumeInfoProjectExprModifyActivity extends BaseDetailActivity {
    public static final String ARGUMENT_CLASS_PROJECTLISTBEAN = Resume.ProjectListBean.class.getCanonicalName();
    /**
     * Key for an action code; it is plain text, unlike the bean key, which is derived from a class
     * name.
     */
    public static final String ARGUMENT_RESUME_INFO_PRJECT_EXPR_ACTION="action";

    /**
     * Modify (1) and delete (2) are distinct codes, so whatever reads the action key can tell
     * which one happened.
     */
    public static final int ARGUMENT_ACTION_RESUME_INFO_PROJECT_EXPR_MODIFY=1;
    public static final int ARGUMENT_ACTION_RESUME_INFO_PROJECT_EXPR_DELETE=2;
    public static void show(Fragment fragment, int requestCode,Resume.ProjectListBean bean1) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoProjectExprModifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_PROJECTLISTBEAN, bean1);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }
    public static void show(Context context, Resume.ProjectListBean bean1) {
        Intent intent = new Intent(context, ResumeInfoProjectExprModifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_PROJECTLISTBEAN, bean1);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }


    @Override
    public Fragment getFragment() {
        return ResumeInfoProjectExprModifyFragment.newInstance(mBundle);
    }
}
