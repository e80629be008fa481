/*
 * Supplies the discovery screen's setup to BaseDetailActivity: the FULL status bar style and a new
 * DiscoveryFragment.
 */
package bczp.activity.ui.discovery.activity;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.discovery.fragment.DiscoveryFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * 发现
 */
public class DiscoveryActivity extends BaseDetailActivity {

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    public Fragment getFragment() {
        // A new fragment is built on every call, so the activity keeps no fragment of its own.
        return DiscoveryFragment.newInstance();
    }
}
