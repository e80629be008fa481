/*
 * Opens a screen for editing one training entry of a resume by putting the entry into the launch
 * extras as a Serializable. The fragment that does the work is built from the base class's mBundle
 * in getFragment.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoTrainExprModifyFragment;

public class ResumeInfoTrainExprModifyActivity extends BaseDetailActivity {

    /**
     * Extra key plus two action codes, 1 for modify and 2 for delete, naming the two outcomes of
     * this screen; neither show method sets them.
     */
    public static final String ARGUMENT_RESUME_INFO_TRAIN_EXPR_MODIFY_ACTION = "action";
    public static final int ARGUMENT_ACTION_RESUME_INFO_TRAIN_EXPR_MODIFY = 1;
    public static final int ARGUMENT_ACTION_RESUME_INFO_TRAIN_EXPR_DELETE = 2;
    /**
     * The extra key is the nested class's canonical name, so sender and receiver share it without
     * a string literal.
     */
    public static final String ARGUMENT_CLASS_TRAIN_ITEM = Resume.TrainItem.class.getCanonicalName();

    /**
     * Starts for a result, so the calling fragment's onActivityResult gets requestCode back when
     * the screen closes; the Context overload below starts it with no result.
     */
    public static void show(Fragment fragment, int requestCode, Resume.TrainItem trainItem) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoTrainExprModifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_TRAIN_ITEM, trainItem);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }
    public static void show(Context context, Resume.TrainItem trainItem) {
        Intent intent = new Intent(context, ResumeInfoTrainExprModifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_TRAIN_ITEM, trainItem);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeInfoTrainExprModifyFragment.newInstance(mBundle);
    }
}
