/*
 * Opens the resume editor through several show overloads, each putting a different mix of extras
 * on the intent. It hosts ResumeEditFragment with the base class's mBundle. Callers choose a
 * resume by serial, by a whole Resume object or not at all, and may add a task id, a label flag,
 * an industry flag or a request code.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.fragment.ResumeEditFragment;

public class ResumeEditActivity extends BaseDetailActivity {
    public static final String ARGUMENT_CLASS_RESUME_RESSN = "resume_sn";

    public static final String ARGUMENT_CLASS_RESUME = "resume";

    public static final String ARGUMENT_INT_TASK_ID = "task_id";

    public static final String ARGUMENT_BOOLEAN_SHOW_INDUSTRY = "show_industry";

    public static final String ARGUMENT_BOOLEAN_SHOW_LABEL = "show_label";

    /**
     * Serial plus task id; the task id is stored as an int extra.
     */
    public static void show(Context context, String resSn, int taskId) {
        Intent intent = new Intent(context, ResumeEditActivity.class);
        intent.putExtra(ARGUMENT_CLASS_RESUME_RESSN, resSn);
        intent.putExtra(ARGUMENT_INT_TASK_ID, taskId);
        context.startActivity(intent);
    }

    /**
     * Passes the whole Resume object and stores fromPublish under the show-label key.
     */
    public static void show(Context context, Resume resume,boolean fromPublish) {
        Intent intent = new Intent(context, ResumeEditActivity.class);
        intent.putExtra(ARGUMENT_CLASS_RESUME, resume);
        intent.putExtra(ARGUMENT_BOOLEAN_SHOW_LABEL, fromPublish);
        context.startActivity(intent);
    }

    public static void show(Context context, String resSn) {
        Intent intent = new Intent(context, ResumeEditActivity.class);
        intent.putExtra(ARGUMENT_CLASS_RESUME_RESSN, resSn);
        context.startActivity(intent);
    }

    /**
     * Started for a result, so the calling fragment's onActivityResult gets requestCode back. The
     * int third argument is what separates this overload from the boolean showIndustry one below.
     */
    public static void show(Fragment fragment, String resumeSn, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ResumeEditActivity.class);
        intent.putExtra(ARGUMENT_CLASS_RESUME_RESSN, resumeSn);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * showIndustry is stored under the show-industry key.
     */
    public static void show(Fragment fragment, String resumeSn, boolean showIndustry) {
        Intent intent = new Intent(fragment.getContext(), ResumeEditActivity.class);
        intent.putExtra(ARGUMENT_CLASS_RESUME_RESSN, resumeSn);
        intent.putExtra(ARGUMENT_BOOLEAN_SHOW_INDUSTRY, showIndustry);
        fragment.startActivity(intent);
    }

    /**
     * This overload and the next add no extras, so the editor starts with none of the keys above.
     */
    public static void show(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), ResumeEditActivity.class);
        fragment.startActivity(intent);
    }

    public static void show(Context context) {
        Intent intent = new Intent(context, ResumeEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeEditFragment.newInstance(mBundle);
    }
}
