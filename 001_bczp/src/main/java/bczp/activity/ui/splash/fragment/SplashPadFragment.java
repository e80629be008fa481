/*
 * Splash screen for the pad channel. It requests no start info and shows no consent dialog, guide
 * or advert. initData immediately starts MainPADActivity and finishes the host activity, reusing
 * the phone layout as content only while that happens.
 */
package bczp.activity.ui.splash.fragment;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import bczp.activity.R;
import bczp.activity.ui.pad.MainPADActivity;
import bczp.activity.ui.splash.viewmodel.SplashViewModel;

import cn.cytaria.framework.base.BaseViewModelFragment;

public class SplashPadFragment extends BaseViewModelFragment<SplashViewModel> {

    public static SplashPadFragment newInstance(Bundle bundle) {
        SplashPadFragment splashPadFragment = new SplashPadFragment();
        splashPadFragment.setArguments(bundle);
        return splashPadFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

    }

    @Override
    protected void initData() {
        super.initData();
        jumpToMainActivity();
    }

    private void jumpToMainActivity() {
        // Finishing right after the start keeps the splash screen out of the back stack.
        MainPADActivity.show(getActivity());
        getActivity().finish();
    }

}
