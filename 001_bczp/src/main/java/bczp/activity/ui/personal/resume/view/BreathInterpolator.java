/*
 * Maps animation progress from 0 to 1 onto a breathing curve: over the first third it rises along
 * a sine from 0 to 1, and over the last two thirds it falls back to 0 along a squared sine.
 */
package bczp.activity.ui.personal.resume.view;

import android.animation.TimeInterpolator;

/**
 * TimeInterpolator 时间内插器
 * <p>
 * 让动画变的多个频率change
 * 例如：按照正玄曲线规则
 * 不断的进进出出 (呼吸)
 */

public class BreathInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
        float x = input * 6.0f;
        if (x >= 0 && x < (1 - 0.6666666f) * 6.0f) {
            float period = 6.0f * 0.33333334f;
            return (float) (Math.sin(3.1416f / period * (x - period / 2.0f - 0)) * 0.5 + 0.5);
        }
        if (x >= (1 - 0.6666666f) * 6.0f && x < 6.0f) {
            return (float) Math.pow(Math.sin(3.1416f / (0.6666666f * 6.0f) * (x - 2.6666667f * 6.0f / 2.0f - 0)) * 0.5 + 0.5, 2.0);
        }
        return 0;
    }

}
