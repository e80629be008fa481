/*
 * Plays a resume video under a full-screen status bar style. Both show overloads serialize the
 * ResumeVideo under the class-name key; one starts the activity plainly and the other starts it
 * for a fragment result. getFragment passes the inherited mBundle to the play fragment. Results
 * arriving at this activity are also forwarded to the Umeng share SDK.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.ResumeVideo;
import bczp.activity.ui.personal.resume.fragment.ResumeVideoPlayFragment;

import cn.cytaria.framework.base.BaseActivity;

import com.umeng.socialize.UMShareAPI;

public class ResumeVideoPlayActivity extends BaseDetailActivity {
    /**
     * This is the same canonical-name key as in ResumeVideoDetailActivity, so a Bundle built for
     * one carries the video under the name the other uses.
     */
    public static final String ARGUMENT_CLASS_RESUME_VIDEO = ResumeVideo.class.getCanonicalName();

    public static void show(Context ctx, ResumeVideo resumeVideo) {
        Intent intent = new Intent(ctx, ResumeVideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUME_VIDEO, resumeVideo);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }


    /**
     * The result returns to the fragment ctx with requestCode. ctx must be attached so that
     * getContext() is non-null.
     */
    public static void show(Fragment ctx, int requestCode, ResumeVideo resumeVideo) {
        Intent intent = new Intent(ctx.getContext(), ResumeVideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUME_VIDEO, resumeVideo);
        intent.putExtras(bundle);
        ctx.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        return ResumeVideoPlayFragment.newInstance(mBundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the normal result dispatch still happens. UMShareAPI then receives
        // the same request code, result code and data, so any share flow it launched gets its
        // callback.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
