/*
 * Host screen shown after a purchase. It is started with plain startActivity and no extras or
 * request code, so the caller gets no result back; its content is AIAnalysisBuySucessFragment.
 */
package bczp.activity.ui.main;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;

import cn.cytaria.framework.base.BaseActivity;

public class AIAnalysisBuySucessActivity extends BaseDetailActivity {

    /**
     * 智能分析入口
     */
    public static void show(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), AIAnalysisBuySucessActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return AIAnalysisBuySucessFragment.newInstance(mBundle);
    }
}
