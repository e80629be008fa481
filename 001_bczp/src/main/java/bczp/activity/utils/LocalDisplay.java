package bczp.activity.utils;

import bczp.activity.App;

/**
 * Converts sizes for this device's screen.
 */
public class LocalDisplay {

    public static int dp2px(int dp) {
        float density = App.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
