/*
 * Shows the details of one resume video. show serializes the ResumeVideo into the intent extras,
 * and getFragment passes the inherited mBundle to the detail fragment.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.ResumeVideo;
import bczp.activity.ui.personal.resume.fragment.ResumeVideoDetailFragment;

import cn.cytaria.framework.base.BaseActivity;

public class ResumeVideoDetailActivity extends BaseDetailActivity {

    /**
     * The key is the bean's canonical class name,
     * "bczp.activity.ui.personal.resume.bean.ResumeVideo". ResumeVideoPlayActivity derives its key
     * the same way, so the two activities agree on it. ResumeVideo must be Serializable for
     * putSerializable.
     */
    public static final String ARGUMENT_CLASS_RESUME_VIDEO = ResumeVideo.class.getCanonicalName();

    public static void show(Context ctx, ResumeVideo resumeVideo) {
        Intent intent = new Intent(ctx, ResumeVideoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUME_VIDEO, resumeVideo);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }


    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeVideoDetailFragment.newInstance(mBundle);
    }
}
