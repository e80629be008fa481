/*
 * A web-view page fragment built from an arguments bundle that shows no title: its title id is 0
 * and its title bar setup does nothing.
 */
package bczp.activity.ui.discovery.fragment;

import android.os.Bundle;
import android.view.View;

import cn.cytaria.framework.base.BaseWebViewFragment2;

public class JobFairFragment extends BaseWebViewFragment2 {

    public static JobFairFragment newInstance(final Bundle bundle) {
        final JobFairFragment fragment = new JobFairFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initTitleBar(final View titlebar) {
    }

}
