/*
 * Full-size view that paints a vertical shade: semi-transparent black at the top and bottom edges
 * fading to transparent in the middle.
 */
package bczp.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 渐变背景
 */
public class AppGradientView extends View {

    Paint mPaint;

    LinearGradient mLinearGradient;

    int mHeight;

    public AppGradientView(Context context) {
        super(context);
        init();
    }

    public AppGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//消除锯齿
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient is built only on the first size change, so later size changes keep the
        // first height.
        if (mHeight == 0) {
            mHeight = getHeight();
            // Stops at 0, 0.2, 0.8 and 1: for a 500px tall view the top 100px fade from #88000000
            // to clear, 100 to 400px stay clear, and the last 100px darken again.
            int startColor0 = Color.parseColor("#88000000");
            int endColor0 = Color.parseColor("#00000000");
            int startColor1 = Color.parseColor("#00000000");
            int endColor1 = Color.parseColor("#88000000");
            //四个颜色按顺序渐变
            mLinearGradient = new LinearGradient(0, 0, 0, mHeight,
                    new int[]{startColor0, endColor0, startColor1, endColor1},
                    new float[]{0, 0.2f, 0.8f, 1}, Shader.TileMode.CLAMP);
            mPaint.setShader(mLinearGradient);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole view with the gradient paint; before the first size change the paint has
        // no shader.
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);

    }
}
