/*
 * Opens a detail activity that hosts AIAnalysisRegisterFragment for one experience entry. The
 * entry is passed in as a Serializable extra, and the activity is started for a result so the
 * calling fragment receives the outcome.
 */
package bczp.activity.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;

import cn.cytaria.framework.base.BaseActivity;

public class AIAnalysisRegisterActivity extends BaseDetailActivity {
    /**
     * Key under which the edited work content is returned; AIAnalysisFragment writes its result
     * with this key.
     */
    public static final String ARGUMENT_STRING_WORKCONTENT = "work_content";
    /**
     * The key is the bean's canonical class name, so the sender and the reader must both use this
     * constant.
     */
    public static final String ARGUMENT_CLASS_EXPERIENCELISTBEAN = Resume.ExperienceListBean.class.getCanonicalName();

    public static void show(Fragment fragment, int requestCode, Resume.ExperienceListBean experienceListBean) {
        Intent intent = new Intent(fragment.getContext(), AIAnalysisRegisterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_EXPERIENCELISTBEAN, experienceListBean);
        intent.putExtras(bundle);
        // Because the fragment starts the activity, the result goes to that fragment's
        // onActivityResult with the given requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        // Hands the base class's mBundle, which holds the launch extras, to the hosted fragment.
        return AIAnalysisRegisterFragment.newInstance(mBundle);
    }
}
