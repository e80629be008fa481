package cn.cytaria.framework.utils;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Colour blends for title bars that fade in as the page scrolls.
 */
public class AppColorHelper {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private AppColorHelper() {
    }

    /**
     * The colour a fraction (0 to 1, clamped) of the way from the start colour to the end colour,
     * both given as colour resources.
     */
    public static int getNewColorByStartEndColor(Context context, float fraction, int startColorRes,
                                                 int endColorRes) {
        int start = ContextCompat.getColor(context, startColorRes);
        int end = ContextCompat.getColor(context, endColorRes);
        return (int) EVALUATOR.evaluate(clamp(fraction), start, end);
    }

    /**
     * Colours the title bar by how far the page has scrolled: the start colour at 0, the end colour
     * from maxOffset on. A maxOffset of 0 or less gives the end colour.
     */
    public static void handleTitleBarColorEvaluate(Context context, View titleBar, float offset,
                                                   float maxOffset, int startColorRes,
                                                   int endColorRes) {
        if (titleBar == null || context == null) {
            return;
        }
        float fraction = maxOffset <= 0 ? 1f : Math.abs(offset) / maxOffset;
        titleBar.setBackgroundColor(
                getNewColorByStartEndColor(context, fraction, startColorRes, endColorRes));
    }

    /**
     * Fades the title bar in by how far the page has scrolled: transparent at 0, opaque from
     * maxOffset on.
     */
    public static void handleTitleBarAlphaEvaluate(View titleBar, float offset, float maxOffset) {
        if (titleBar == null) {
            return;
        }
        float fraction = maxOffset <= 0 ? 1f : Math.abs(offset) / maxOffset;
        titleBar.setAlpha(clamp(fraction));
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
