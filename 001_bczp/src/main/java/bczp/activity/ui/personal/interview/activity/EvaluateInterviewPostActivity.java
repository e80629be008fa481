/*
 * Opens the screen for evaluating an interview post and hosts the fragment returned by
 * EvaluateInterviewPostFragment.newInstance. Both show overloads put the interview notice into the
 * extras as a Serializable under one shared key. getFragment hands the base class's mBundle to the
 * fragment factory.
 */
package bczp.activity.ui.personal.interview.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.interview.data.InterViewNotice;
import bczp.activity.ui.personal.interview.fragment.EvaluateInterviewPostFragment;

public class EvaluateInterviewPostActivity extends BaseDetailActivity {

    /**
     * The key is the canonical name of the notice class, so any sender and reader using this
     * constant agree on it.
     */
    public static final String ARGUMENT_CLASS_INTERVIEWNOTICE = InterViewNotice.class.getCanonicalName();

    /**
     * Started through the fragment with startActivityForResult, so the result is delivered to that
     * fragment under requestCode. Fragment.getContext is null while the fragment is not attached.
     */
    public static void show(Fragment startFragment, int requestCode, @NonNull InterViewNotice interViewNotice) {
        Context context = startFragment.getContext();
        Intent intent = new Intent(context, EvaluateInterviewPostActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_INTERVIEWNOTICE, interViewNotice);
        intent.putExtras(bundle);
        startFragment.startActivityForResult(intent, requestCode);
    }


    /**
     * This overload starts the screen without asking for a result.
     */
    public static void show(Activity activity, @NonNull InterViewNotice interViewNotice) {
        Intent intent = new Intent(activity, EvaluateInterviewPostActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_INTERVIEWNOTICE, interViewNotice);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    @Override
    public Fragment getFragment() {
        return EvaluateInterviewPostFragment.newInstance(mBundle);
    }

}
