/*
 * Debounces item-child clicks from a BaseQuickAdapter. onItemChildClick asks isFastDoubleClick,
 * which compares the current time with lastClickTime, and forwards a click to the subclass's
 * onFastClick only when at least 1200 ms have passed.
 */
package cn.cytaria.framework.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class AppOnItemChildQuickClickListener implements BaseQuickAdapter.OnItemChildClickListener {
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
        // Example: accepted click at 1000, next at 1500 gives 500, so it is dropped and
        // lastClickTime stays 1000; a zero or negative interval is accepted.
        if (0L < timeInterval && timeInterval < DELAY_TIME) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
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
