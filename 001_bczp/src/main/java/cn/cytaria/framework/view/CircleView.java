/*
 * A View that draws one filled, anti-aliased circle whose diameter equals the view height, centred
 * horizontally. The color and an optional gravity come from XML attributes. A gravity matching one
 * of the four constants shifts the canvas by half the view, so only half of the circle stays
 * inside the bounds.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.cytaria.framework.R;

/**
 * 自定义一个圆圈形（自定义view基础用法demo）
 * 特点：
 * 1、自动读取xml布局参数，可配置属性（app:circle_color=""颜色[,在哪个轴显示一半(app:circle_gravity="")]）
 * 2、布局占满
 * 3、覆写必要的构造方法
 *
 */
public class CircleView extends View {

    private static final int GRAVITY_LEFT = 0x121;
    private static final int GRAVITY_TOP = 0x122;
    private static final int GRAVITY_RIGHT = 0x123;
    private static final int GRAVITY_BOTTOM = 0x124;

    private int mColor = Color.parseColor("#eeeeee");
    /**
     * Stays 0 when there are no attributes or the attribute is absent, and 0 draws the circle
     * without any shift.
     */
    private int mGravity;
    private Paint mPaint;

    public CircleView(Context context) {
        super(context);
        init(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        if (attrs != null) {
            // 获取xml中的几个属性变量
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleView);

            mGravity = ta.getInt(R.styleable.CircleView_circle_gravity, 0);
            mColor = ta.getColor(R.styleable.CircleView_circle_color, Color.parseColor("#eeeeee"));

            ta.recycle(); // 最好加上这一句，回收系统资源
        }

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // mColor goes into the paint only here, and onDraw uses only the paint.
        mPaint.setColor(mColor);
    }

    // 覆写方法以绘制自己想要的图形
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();

        switch (mGravity) {
            // 在左边显示（布局层次越高，在内层）
            case GRAVITY_LEFT:
                // In a 100 by 60 view the radius is 30 and the centre is (50, 30). Moving left by
                // 50 puts the centre at (0, 30), so only the right half of the circle is visible.
                canvas.translate(-width / 2.0F, 0.0F);
                break;
            case GRAVITY_RIGHT:
                canvas.translate(width / 2.0F, 0.0F);
                break;
            case GRAVITY_TOP:
                canvas.translate(0.0F, -height / 2.0F);
                break;
            case GRAVITY_BOTTOM:
                canvas.translate(0.0F, height / 2.0F);
                break;
            case 0:
            default:
                break;
        }

        float radio = height / 2.0F;
        canvas.drawCircle(width / 2.0F, radio, radio, mPaint);
    }


}
