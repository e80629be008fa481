/*
 * Detail-screen host for the purchase screen AIAnalysisBuyFragment. show puts a work experience
 * bean into the extras and starts it for a result, and the fragment sets RESULT_OK after an in-app
 * payment succeeds.
 */
package bczp.activity.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.resume.bean.Resume;

import cn.cytaria.framework.base.BaseActivity;

public class AIAnalysisBuyActivity extends BaseDetailActivity {

    public static final String ARGUMENT_STRING_WORKCONTENT = "work_content";
    /**
     * Same string as AIAnalysisActivity.ARGUMENT_CLASS_EXPERIENCELISTBEAN (both are
     * Resume.ExperienceListBean's canonical name), which lets the fragment read this bean with the
     * other class's key.
     */
    public static final String ARGUMENT_CLASS_JWWORKBEAN = Resume.ExperienceListBean.class.getCanonicalName();

    /**
     * 智能分析入口
     */
    public static void show(Fragment fragment, int requestCode, Resume.ExperienceListBean workBean) {
        Intent intent = new Intent(fragment.getContext(), AIAnalysisBuyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_JWWORKBEAN, workBean);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return AIAnalysisBuyFragment.newInstance(mBundle);
    }
}
