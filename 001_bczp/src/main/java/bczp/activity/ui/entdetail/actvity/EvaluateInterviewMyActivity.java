package bczp.activity.ui.entdetail.actvity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.entdetail.fragment.EvaluateInterviewMyFragment;

/**
 * 我的点评
 */

public class EvaluateInterviewMyActivity extends BaseDetailActivity {

    /**
     * Starts with the given context and adds no intent flags, so callers normally pass an
     * Activity.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, EvaluateInterviewMyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return EvaluateInterviewMyFragment.newInstance();
    }
}
