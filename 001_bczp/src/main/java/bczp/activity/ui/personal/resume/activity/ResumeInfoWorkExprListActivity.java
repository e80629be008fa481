/*
 * Opens the list of a resume's work-experience entries. It hands the serialized resume to a
 * fragment built from the base class's mBundle and returns a result to the launching fragment
 * under requestCode.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoWorkExprListFragment;

public class ResumeInfoWorkExprListActivity extends BaseDetailActivity {
    /**
     * The key equals Resume's canonical name, the same value the add screen uses.
     */
    public static final String ARGUMENT_CLASS_RESUME = Resume.class.getCanonicalName();

    public static void show(Fragment fragment, int requestCode, Resume resume) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoWorkExprListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUME, resume);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }


    @Override
    public Fragment getFragment() {
        return ResumeInfoWorkExprListFragment.newInstance(mBundle);
    }
}
