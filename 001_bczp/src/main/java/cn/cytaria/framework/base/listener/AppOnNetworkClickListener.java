package cn.cytaria.framework.base.listener;

import android.view.View;

import cn.cytaria.framework.utils.AppNetHelper;

/**
 * Click listener for actions that need the network: a click goes to onNetworkClick while a
 * connection is up and to onNoNetworkClick otherwise.
 */
public abstract class AppOnNetworkClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (AppNetHelper.hasNetwork(v.getContext())) {
            onNetworkClick(v);
        } else {
            onNoNetworkClick(v);
        }
    }

    public abstract void onNetworkClick(View v);

    /**
     * Does nothing by default.
     */
    public void onNoNetworkClick(View v) {
    }
}
