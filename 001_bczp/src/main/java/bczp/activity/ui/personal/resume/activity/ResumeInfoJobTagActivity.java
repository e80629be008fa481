/*
 * Launches the job-tag screen, hosted by ResumeInfoJobTagFragment. Each of the three show
 * overloads serializes a Resume under its canonical-name key. The two overloads with directModify
 * also store that flag under "direct_modify". Only the requestCode overload asks for a result, and
 * getFragment passes the inherited mBundle to the fragment.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoJobTagFragment;

/**
 * Des:职位标签
 */
public class ResumeInfoJobTagActivity extends BaseDetailActivity {

    public static final String ARGUMENT_CLASS_RESUME = Resume.class.getCanonicalName();
    /**
     * "resume_tag" is declared for tag data, but none of the show methods here writes it.
     */
    public static final String ARGUMENT_STRING_RESUME_TAG = "resume_tag";
    /**
     * Boolean key written only by the two directModify overloads.
     */
    public static final String ARGUMENT_BOOLEAN_RESUME_DIRECT_MODIFY = "direct_modify";

    /**
     * Writes no "direct_modify" entry, and Bundle.getBoolean returns false for an absent key. The
     * outcome returns to the fragment under requestCode.
     */
    public static void show(Fragment fragment, int requestCode, Resume resume){
        Intent intent = new Intent(fragment.getContext(),ResumeInfoJobTagActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUME,resume);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent,requestCode);
    }

    //直接修改简历标签
    public static void show(Context context, Resume resume, boolean directModify){
        // Starts from a Context with no result requested, so nothing comes back to the caller.
        Intent intent = new Intent(context,ResumeInfoJobTagActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUME,resume);
        bundle.putBoolean(ARGUMENT_BOOLEAN_RESUME_DIRECT_MODIFY,directModify);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void show(Fragment fragment, Resume resume, boolean directModify){//直接修改简历标签
        Intent intent = new Intent(fragment.getContext(),ResumeInfoJobTagActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUME,resume);
        bundle.putBoolean(ARGUMENT_BOOLEAN_RESUME_DIRECT_MODIFY,directModify);
        intent.putExtras(bundle);
        // Uses startActivity rather than startActivityForResult, so the calling fragment gets no
        // onActivityResult callback from this launch.
        fragment.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }


    @Override
    public Fragment getFragment() {
        return ResumeInfoJobTagFragment.newInstance(mBundle);
    }
}
