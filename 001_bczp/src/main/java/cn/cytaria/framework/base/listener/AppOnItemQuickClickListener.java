/*
 * Debounces item clicks from a BaseQuickAdapter. onItemClick asks isFastDoubleClick, which
 * compares the current time with lastClickTime, and forwards a click to the subclass's onFastClick
 * only when at least 1200 ms have passed.
 */
package cn.cytaria.framework.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class AppOnItemQuickClickListener implements BaseQuickAdapter.OnItemClickListener {
    private long DELAY_TIME = 1200L;

    private long lastClickTime;

    /**
     * 是否是快速点击。
     *
     * @return boolean true 是快速点击事件。
     */
    private boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastClickTime;
        if (0L < timeInterval && timeInterval < DELAY_TIME) {
            return true;
        }
        // Only accepted clicks move lastClickTime, so a burst of taps stays blocked until 1200 ms
        // after the first accepted one.
        lastClickTime = currentTime;
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (isFastDoubleClick()) {
            return;
        }
        onFastClick(adapter, view, position);
    }

    /**
     * 这个参数是用于后面回调使用的，没有其他用处。
     *
     * @param adapter
     * @param view
     * @param position
     */
    public abstract void onFastClick(BaseQuickAdapter adapter, View view, int position);
}
