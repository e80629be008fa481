/*
 * Contract for a screen that reports its card kind and exposes its product adapter.
 */
package bczp.activity.ui.personal.vip;

import bczp.activity.ui.personal.vip.adapter.VipProductAdapter;

public interface IVipFragment {
    /**
     * 是否是黑卡
     */
    boolean isBlackCard();

    VipProductAdapter getAdapter();
}
