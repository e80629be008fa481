/*
 * Before the normal LinearLayout measure, this limits the first visible TextView that has an
 * ellipsize setting so that a horizontal row with an exact width fits all its children. It
 * measures every visible child once and sums its width plus margins. It lowers that TextView's max
 * width only when exactly one such TextView is found, no child has a weight, and the sum exceeds
 * the width minus padding.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 水平方向且宽度固定时，缩小第一个设置了 Ellipsize 的 TextView 的最大宽度，使所有子 View 能放下
 */
public class EllipsizeLayout extends LinearLayout {

    public EllipsizeLayout(Context context) {
        this(context, null);
    }

    public EllipsizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getOrientation() == HORIZONTAL) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            if (widthMode == MeasureSpec.EXACTLY) {
                TextView ellipView = null;
                // 非 0 时不做处理：有多个 Ellipsize 的 TextView 或有设置 weight 的子 View
                int skipCount = 0;
                int totalWidth = 0;
                final int childCount = getChildCount();
                for (int i = 0; i < childCount && skipCount == 0; i++) {
                    View view = getChildAt(i);
                    if (view != null && view.getVisibility() != GONE) {
                        // 只找到第一个Ellipsize的TextView
                        if (view instanceof TextView) {
                            TextView tv = (TextView) view;
                            if (tv.getEllipsize() != null) {
                                if (ellipView == null) {
                                    // Clears any earlier limit so the measurement below gives the
                                    // text's full width.
                                    tv.setMaxWidth(Integer.MAX_VALUE);
                                    ellipView = tv;
                                } else {
                                    // Any count above zero ends the loop after this child has been
                                    // measured.
                                    skipCount++;
                                }
                            }
                        }

                        LayoutParams lp = (LayoutParams) view.getLayoutParams();
                        skipCount += lp.weight > 0 ? 1 : 0;

                        measureChildWithMargins(view, widthMeasureSpec, 0, heightMeasureSpec, 0);
                        totalWidth += view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                    }
                }

                // Nothing to shrink, or nothing measured.
                skipCount += (ellipView == null || totalWidth == 0) ? 1 : 0;
                int specWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
                if (skipCount == 0 && totalWidth > specWidth) {
                    // With spec 300 and no padding, children totalling 360 and the text view at
                    // 200 give an overflow of 60 and a max width of 140; a negative result is
                    // clamped to 0.
                    int overWidth = totalWidth - specWidth;
                    int width = ellipView.getMeasuredWidth() - overWidth;
                    ellipView.setMaxWidth(width >= 0 ? width : 0);
                }
            }
        }

        // Runs for every orientation and mode, laying out with any max width set above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
