/*
 * Detail-screen host whose content is AIAnalysisFragment built from the activity bundle. show
 * packs a work experience bean and starts it for a result. It also owns bundle keys other screens
 * use: AIActivity returns its history under ARGUMENT_CLASS_AIANALYSISHISTORY, and
 * AIAnalysisBuyFragment reads the bean under ARGUMENT_CLASS_EXPERIENCELISTBEAN.
 */
package bczp.activity.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;

import cn.cytaria.framework.base.BaseActivity;

public class AIAnalysisActivity extends BaseDetailActivity {

    public static final String ARGUMENT_STRING_WORKCONTENT = "work_content";
    public static final String ARGUMENT_CLASS_EXPERIENCELISTBEAN = Resume.ExperienceListBean.class.getCanonicalName();
    public static final String ARGUMENT_CLASS_AIANALYSISHISTORY = AIAnalysisHistory.class.getCanonicalName();
    /**
     * The same class name with "LIST" appended, so a list extra never collides with the
     * single-history key.
     */
    public static final String ARGUMENT_CLASS_AIANALYSISHISTORYLIST = AIAnalysisHistory.class.getCanonicalName() + "LIST";

    /**
     * 智能分析入口
     */
    public static void show(Fragment fragment, int requestCode, Resume.ExperienceListBean mExperienceListBean) {
        Intent intent = new Intent(fragment.getContext(), AIAnalysisActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_EXPERIENCELISTBEAN, mExperienceListBean);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        // The fragment receives the host's bundle as its arguments, so extras put in by show reach
        // it.
        return AIAnalysisFragment.newInstance(mBundle);
    }
}
