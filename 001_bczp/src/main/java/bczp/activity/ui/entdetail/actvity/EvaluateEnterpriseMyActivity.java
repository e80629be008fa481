/*
 * Lists the user's own reviews. show stores the isBuy flag in the extras, and getFragment passes
 * mBundle to EvaluateEnterpriseMyFragment.
 */
package bczp.activity.ui.entdetail.actvity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.entdetail.fragment.EvaluateEnterpriseMyFragment;

/**
 * desc   : 我的评论
 */

public class EvaluateEnterpriseMyActivity extends BaseDetailActivity {
    public static final String ARGUMENT_BOOLEAN_ISBUY = "isbuy";
    /**
     * The parameter is a boxed Boolean that putBoolean unboxes. Passing null throws
     * NullPointerException before the activity starts.
     */
    public static void show(Context context, Boolean isBuy) {
        Intent intent = new Intent(context, EvaluateEnterpriseMyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARGUMENT_BOOLEAN_ISBUY, isBuy);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return EvaluateEnterpriseMyFragment.newInstance(mBundle);
    }
}
