/*
 * Debounces clicks that arrive through onNetworkClick and forwards one to onFastClick only when
 * getDelayTime() ms, 800 by default, have passed since the last accepted click. onNoNetworkClick
 * keeps the parent's handling and adds an error toast. The interval can be changed per instance
 * through setLastClickTime, or per subclass by overriding getDelayTime.
 */
package cn.cytaria.framework.base.listener;

import android.view.View;

import cn.cytaria.framework.utils.AppToastHelper;

public abstract class AppOnQuickClickListener extends AppOnNetworkClickListener {

    private long DELAY_TIME = 800L;

    protected long getDelayTime() {
        return DELAY_TIME;
    }

    private long lastClickTime;

    /**
     * 是否是快速点击。
     *
     * @return boolean true 是快速点击事件。
     */
    private boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastClickTime;
        // Reads getDelayTime() rather than the field, so a subclass override takes effect here.
        if (0L < timeInterval && timeInterval < getDelayTime()) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    @Override
    public void onNetworkClick(View v) {
        if (isFastDoubleClick()) {
            return;
        }
        onFastClick(v);
    }

    @Override
    public void onNoNetworkClick(View v) {
        super.onNoNetworkClick(v);
        AppToastHelper.error("请检查网络");
    }

    /**
     * 设置快速点击的时间间隔
     *
     * @param LastClickTime
     * @return
     */
    public AppOnQuickClickListener setLastClickTime(long LastClickTime) {
        // This replaces the debounce interval, not the stored click time; for example,
        // setLastClickTime(2000) drops clicks closer than 2000 ms.
        DELAY_TIME = LastClickTime;
        return this;
    }

    /**
     * 这个参数是用于后面回调使用的，没有其他用处。
     *
     * @param v
     */
    public abstract void onFastClick(View v);
}
