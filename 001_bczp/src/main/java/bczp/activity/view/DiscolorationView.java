/*
 * Paints the whole view in a skinnable colour and then erases a large circle whose lowest point
 * touches the bottom edge. What remains is a coloured area with a curved lower border. The size of
 * the circle is set in onMeasure. onDraw resolves the colour on every draw, and applySkin redraws,
 * so a skin change shows at once.
 */
package bczp.activity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import bczp.activity.R;

import me.jessyan.autosize.internal.CancelAdapt;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

public class DiscolorationView extends View implements SkinCompatSupportable, CancelAdapt {

    public DiscolorationView(Context context) {
        this(context, null);
    }

    public DiscolorationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The CLEAR-mode paint erases the pixels it covers, so the view is drawn on a software
        // layer, where that erasure cuts a transparent hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        if (null != attributeSet) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.DiscolorationView);
            // A resource id is stored, not a colour. It is resolved through the skin library at
            // draw time. A missing attribute leaves 0, which getColor treats as white.
            mBackgroundColor = typedArray.getResourceId(0, 0);
            typedArray.recycle();
        }
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(Color.parseColor("#ffffff"));
        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        mPaint.setXfermode(mXfermode);
        mOval = new RectF(0, 0, 0, 0);
    }

    Paint mPaint = new Paint();
    PorterDuffXfermode mXfermode;
    int mBackgroundColor;
    RectF mOval;

    private int getColor(int resourceId) {
        // If the skin lookup throws, this returns 0, which is fully transparent.
        if (resourceId == 0) return Color.parseColor("#ffffff");
        try {
            return SkinCompatResources.getColor(getContext(), resourceId);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewWidth = getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
        // For example, at width 100 and height 200 the bounds are -150..250 by -200..200. That is
        // a circle of radius 200 centred at (50, 0), which reaches down exactly to the bottom
        // edge.
        mOval.left = -viewWidth * 1.5f;
        mOval.right = viewWidth * 2.5f;
        mOval.top = viewHeight - viewWidth * 4.0f;
        mOval.bottom = viewHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(getColor(mBackgroundColor));
        canvas.drawCircle(mOval.centerX(), mOval.centerY(), mOval.width() / 2, mPaint);
    }

    @Override
    public void applySkin() {
        invalidate();
    }
}
