package bczp.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A horizontal row that shrinks the one ellipsizing TextView among its children so the row fits
 * into an exact width. The other children keep their full size.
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
        // Only a horizontal layout with an EXACTLY width is adjusted. Every other case goes
        // straight to the normal LinearLayout measurement.
        if (getOrientation() == HORIZONTAL) {
            if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) {
                TextView candidate = null;//需要限制最大宽度的 TextView
                int usedWidth = 0;
                boolean anyAdjusted = false;
                final int childCount = getChildCount();
                // The loop stops early when a second ellipsizing TextView or a weighted child is
                // found. usedWidth is then partial, but it is no longer used for an adjustment.
                for (int i = 0; i < childCount && !anyAdjusted; ++i) {
                    View child = getChildAt(i);
                    if (child == null || child.getVisibility() == View.GONE)
                        continue;
                    if (child instanceof TextView) {
                        TextView textView = (TextView) child;
                        if (textView.getEllipsize() != null) {
                            if (candidate == null) {
                                // The limit is reset before measuring, so the candidate reports
                                // its natural width rather than a cap left from an earlier pass.
                                textView.setMaxWidth(Integer.MAX_VALUE);
                                candidate = textView;
                            } else {
                                anyAdjusted = true;
                            }
                        }
                    }
                    LinearLayout.LayoutParams params = (LayoutParams) child.getLayoutParams();
                    anyAdjusted |= params.weight > 0;
                    measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                    usedWidth += child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                }
                // No adjustment is made when there is no candidate or nothing took up any width.
                anyAdjusted |= candidate == null || usedWidth == 0;
                int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
                if (!anyAdjusted && usedWidth > widthSize) {
                    // The candidate is shrunk by the overflow. For example, an exact width of 300
                    // with no padding, text at 200 and an icon at 150 gives usedWidth 350 and a
                    // new limit of 150. A negative result is clamped to 0.
                    int maxWidth = candidate.getMeasuredWidth() - (usedWidth - widthSize);
                    candidate.setMaxWidth(maxWidth >= 0 ? maxWidth : 0);
                }
            }
        }
        // This runs after any limit is set, so the real measurement uses the reduced width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
