/*
 * A LinearLayout that folds long text to four lines. Its first child is the content TextView, and
 * its second is a show-all TextView that appears only when the text runs past four lines. setText,
 * append and setMovementMethod forward to the content child and do nothing before inflation has
 * bound it.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CircleLimitLayout extends LinearLayout
{
    TextView mTvContent;
    TextView mTvIsShowall;


    public CircleLimitLayout(Context context) {
        super(context);
    }

    public CircleLimitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleLimitLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setText(CharSequence text){
        if (mTvContent != null){
            mTvContent.setText(text);
        }
        invalidate();
    }
    public void append(CharSequence text) {
        if (mTvContent != null) {
            mTvContent.append(text);
        }
    }
    public final void setMovementMethod(MovementMethod movementMethod) {
        if (mTvContent != null) {
            mTvContent.setMovementMethod(movementMethod);
        }
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // Children are bound by position, so the layout must put the content TextView first and
        // the show-all TextView second.
        mTvContent = (TextView) getChildAt(0);
        mTvIsShowall = (TextView) getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        // The height is reset to wrap content on every measure so that the layout follows the
        // folded text.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTvContent.setMaxLines(4);//默认4行
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        boolean isWithinFourLines = mTvContent.getLineCount() <= 4;
        if(isWithinFourLines){
            mTvIsShowall.setVisibility(View.GONE);

        }else {

            mTvContent.setMaxLines(4);//默认4行
            mTvIsShowall.setVisibility(View.VISIBLE);
        }
        // The layout is measured a second time because the show-all child's visibility may have
        // just changed, which alters this layout's size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
