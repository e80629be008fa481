package bczp.activity.ui.entdetail.actvity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.entdetail.fragment.EvaluateUnReadMessageFragment;

/**
 * 未读消息
 */

public class EvaluateUnReadMessageActivity extends BaseDetailActivity {

    /**
     * No extras are passed, and the fragment is built by newInstance() with no arguments.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, EvaluateUnReadMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return EvaluateUnReadMessageFragment.newInstance();
    }
}
