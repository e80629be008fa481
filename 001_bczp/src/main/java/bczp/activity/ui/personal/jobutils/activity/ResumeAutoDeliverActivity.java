/*
 * Hosts ResumeAutoDeliverFragment with the FULLDARK status bar and offers two entry points: show
 * opens this screen directly, while judgeAndShow asks ResumeAutoViewModel for the auto-serve state
 * and opens this screen when it is true or ResumeAutoDeliverGuideActivity when it is false.
 */
package bczp.activity.ui.personal.jobutils.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.jobutils.ResumeAutoViewModel;
import bczp.activity.ui.personal.jobutils.fragment.ResumeAutoDeliverFragment;

import cn.cytaria.framework.base.BaseActivity;

public class ResumeAutoDeliverActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, ResumeAutoDeliverActivity.class);
        context.startActivity(intent);
    }

    /**
     * The view model is scoped to the fragment. The observer is attached before
     * getResumeAutoServer runs so the answer is caught, and it removes itself after its first
     * value, so one call opens at most one screen. A value the LiveData already holds is delivered
     * first.
     */
    public static void judgeAndShow(final Fragment fragment) {
        final ResumeAutoViewModel viewModel = new ViewModelProvider(fragment).get(ResumeAutoViewModel.class);

        Observer<Boolean> observer = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ResumeAutoDeliverActivity.show(fragment.getActivity());
                } else {
                    ResumeAutoDeliverGuideActivity.show(fragment.getActivity());
                }
                viewModel.getResumeAutoServeLiveData().removeObserver(this);
            }
        };
        viewModel.getResumeAutoServeLiveData().observe(fragment, observer);
        viewModel.getResumeAutoServer();
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return ResumeAutoDeliverFragment.newInstance();
    }
}
