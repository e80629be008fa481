/*
 * Opens the resume detail screen for a ResumeDetailRequestParams, which show stores as a
 * serializable extra. getFragment passes the base class's mBundle to ResumeDetailNewFragment.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.ResumeDetailRequestParams;
import bczp.activity.ui.personal.resume.fragment.ResumeDetailNewFragment;

public class ResumeDetailActivity extends BaseDetailActivity {
    /**
     * The key is the params class's canonical name, so renaming or moving that class changes the
     * key.
     */
    public static final String ARGUMENT_CLASS_RESUME_DETAIL_REQUEST_PARAMS =
            ResumeDetailRequestParams.class.getCanonicalName();

    public static void show(Context context, ResumeDetailRequestParams requestParams) {
        Intent intent = new Intent(context, ResumeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUME_DETAIL_REQUEST_PARAMS, requestParams);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return ResumeDetailNewFragment.newInstance(mBundle);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

}
