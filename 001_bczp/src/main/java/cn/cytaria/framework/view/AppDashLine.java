/*
 * Draws one horizontal dashed line through the vertical middle of the view, across its full
 * measured width. Colour, stroke width and dash length come from attributes, or from fixed
 * defaults when there are none, and are set on the paint once in init.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import cn.cytaria.framework.R;

public class AppDashLine extends View {
    int color;
    int lineWidth;
    int dashWidth;
    Paint fgPaintSel;
    // 线的路径
    Path mPath;

    public AppDashLine(Context context) {
        super(context, null);
        init(context, null);
    }

    public AppDashLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        //获取属性
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppDashLine);
            color = typedArray.getColor(R.styleable.AppDashLine_dash_color, Color.parseColor("#dddddd"));
            // The default applies only when the attribute is absent. Without any AttributeSet the
            // else branch uses the same raw pixels, 2 px and 10 px, on every density.
            lineWidth = typedArray.getDimensionPixelSize(R.styleable.AppDashLine_dash_line_width, 2);
            dashWidth = typedArray.getDimensionPixelSize(R.styleable.AppDashLine_dash_width, 10);
            typedArray.recycle();
        } else {
            color = Color.parseColor("#dddddd");
            lineWidth = 2;
            dashWidth = 10;
        }

        // 初始化路径和画笔
        mPath = new Path();
        fgPaintSel = new Paint(Paint.ANTI_ALIAS_FLAG);
        fgPaintSel.setStyle(Paint.Style.STROKE);
        fgPaintSel.setColor(color);
        fgPaintSel.setStrokeWidth(lineWidth);
        // The interval array is {on, off}: each dash is dashWidth long and followed by a gap twice
        // that. The default therefore draws 10 px dashes with 20 px gaps.
        fgPaintSel.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashWidth * 2}, 0));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The path is reused across draws and reset each time, otherwise segments from earlier
        // sizes would accumulate.
        mPath.reset();
        // 在垂直居中处画水平虚线
        mPath.moveTo(0, height / 2);
        // Both ends use height / 2, an integer division, so a height of 5 puts the line at y = 2.
        mPath.lineTo(width, height / 2);
        canvas.drawPath(mPath, fgPaintSel);
    }


}
