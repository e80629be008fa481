/*
 * Hosts the review posting form. show puts the company's entSn and name into the extras, and
 * getFragment passes mBundle to EvaluateEnterprisePostFragment.
 */
package bczp.activity.ui.entdetail.actvity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.entdetail.fragment.EvaluateEnterprisePostFragment;

/**
 * description 评论发布
 */
public class EvaluateEnterprisePostActivity extends BaseDetailActivity {
    /**
     * These key strings differ from the "entSn" key used by EntMediasActivity and
     * EntSubAccountPostJobActivity, so a bundle built for those screens does not supply entSn
     * here.
     */
    public static final String ARGUMENT_STRING_ENTSN = "ARGUMENT_STRING_ENTSN";
    public static final String ARGUMENT_STRING_ENTNAME = "ENTNAME";

    public static void show(Context context, String entSn, String entName) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_ENTSN, entSn);
        bundle.putString(ARGUMENT_STRING_ENTNAME, entName);
        Intent intent = new Intent(context, EvaluateEnterprisePostActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return EvaluateEnterprisePostFragment.newInstance(mBundle);
    }
}
