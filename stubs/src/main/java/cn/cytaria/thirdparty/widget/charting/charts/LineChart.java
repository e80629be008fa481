// Stand-in for the maker's chart library (cn.cytaria.thirdparty.widget.charting, an MPAndroidChart-style
// library kept under its package), which no file of the project holds: a line chart drawn on the
// Canvas: the left (and right) value axis with its labels, grid lines and limit lines, the x axis
// labelled at whole x values, the border, each line (straight or smoothed) with circles and value
// labels at its points, the legend and description, and the marker ("pop") at every point.
// animateY grows the lines up from the bottom.
package cn.cytaria.thirdparty.widget.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.cytaria.thirdparty.widget.charting.components.Description;
import cn.cytaria.thirdparty.widget.charting.components.Legend;
import cn.cytaria.thirdparty.widget.charting.components.LimitLine;
import cn.cytaria.thirdparty.widget.charting.components.MarkerView;
import cn.cytaria.thirdparty.widget.charting.components.XAxis;
import cn.cytaria.thirdparty.widget.charting.components.YAxis;
import cn.cytaria.thirdparty.widget.charting.data.Entry;
import cn.cytaria.thirdparty.widget.charting.data.LineData;
import cn.cytaria.thirdparty.widget.charting.data.LineDataSet;
import cn.cytaria.thirdparty.widget.charting.highlight.Highlight;

import java.util.List;

public class LineChart extends View {

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    /**
     * The right axis is only configured here, never drawn or used for the range; MPAndroidChart,
     * whose API this chart follows, draws the right axis unless it is disabled.
     */
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private final float mDensity;

    private LineData mData;
    private MarkerView mPop;
    private boolean mTouchEnabled = true;
    private boolean mDrawBorders;
    private float mBorderWidth = 1f;
    private int mBorderColor = Color.BLACK;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private float mExtraRightOffset;
    private float mPhaseY = 1f;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    /** The marker drawn at every point. */
    public void setPop(MarkerView pop) {
        mPop = pop;
    }

    /** Draws the lines growing from the bottom over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** Touch, drag and scale: this chart reacts to no gestures, so these only record the wish. */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /**
     * This setter does not even store the flag; in MPAndroidChart it turns panning on or off.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    /** Values are never clipped to the content area here, nor the axis range fitted to what shows. */
    public void setClipValuesToContent(boolean enabled) {
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    /** The colour behind the grid (drawn with the border). */
    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    /** In dp. */
    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = offset;
    }

    /** In dp. */
    public void setBorderWidth(float width) {
        mBorderWidth = width;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        return mTouchEnabled && super.onTouchEvent(event);
    }

    private float dp(float value) {
        return value * mDensity;
    }

    // ---- drawing ----

    private float[] xRange() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getX());
                max = Math.max(max, e.getX());
            }
        }
        return min > max ? new float[]{0, 1} : new float[]{min, max == min ? min + 1 : max};
    }

    private float[] yRange(YAxis axis) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getY());
                max = Math.max(max, e.getY());
            }
        }
        if (min > max) {
            min = 0;
            max = 1;
        }
        return axis.range(min, max);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float[] xr = xRange();
        float[] yr = yRange(mAxisLeft);

        mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float leftLabelWidth = 0;
        // The labels are always spread evenly over count values from the axis minimum to the
        // maximum, as if forced. MPAndroidChart picks rounded steps unless the label count is
        // forced.
        int count = Math.max(2, mAxisLeft.getLabelCount());
        for (int i = 0; i < count; i++) {
            float value = yr[0] + (yr[1] - yr[0]) * i / (count - 1);
            leftLabelWidth = Math.max(leftLabelWidth, mPaint.measureText(mAxisLeft.getFormattedLabel(value)));
        }
        float xLabelHeight = dp(mXAxis.getTextSize()) + dp(mXAxis.getYOffset());
        float legendHeight = mLegend.isEnabled() ? dp(20) : 0;
        mContent.set(getPaddingLeft() + (mAxisLeft.isEnabled() ? leftLabelWidth + dp(8) : dp(5)),
                getPaddingTop() + dp(10),
                getWidth() - getPaddingRight() - dp(10) - dp(mExtraRightOffset),
                getHeight() - getPaddingBottom() - xLabelHeight - legendHeight - dp(5));
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }

        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, yr, count);
        drawXAxis(canvas, xr);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(mBorderWidth));
            mPaint.setColor(mBorderColor);
            canvas.drawRect(mContent, mPaint);
        }
        for (LineDataSet set : mData.getDataSets()) {
            drawLine(canvas, set, xr, yr);
        }
        drawLegend(canvas);
        if (mDescription.isEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(dp(8));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - dp(5), getHeight() - dp(5), mPaint);
        }
    }

    private float px(float x, float[] xr) {
        return mContent.left + (x - xr[0]) / (xr[1] - xr[0]) * mContent.width();
    }

    private float py(float y, float[] yr) {
        // The animation phase scales the distance from the bottom of the content area, so lines
        // grow up from the axis minimum. MPAndroidChart multiplies the y value itself by the
        // phase, so its lines grow from zero.
        return mContent.bottom - (y - yr[0]) / (yr[1] - yr[0]) * mContent.height() * mPhaseY;
    }

    private void drawYAxis(Canvas canvas, float[] yr, int count) {
        if (!mAxisLeft.isEnabled()) {
            return;
        }
        mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        mPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < count; i++) {
            float value = yr[0] + (yr[1] - yr[0]) * i / (count - 1);
            float y = mContent.bottom - (value - yr[0]) / (yr[1] - yr[0]) * mContent.height();
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(mAxisLeft.getGridLineWidth()));
                mPaint.setColor(mAxisLeft.getGridColor());
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mAxisLeft.getTextColor());
            canvas.drawText(mAxisLeft.getFormattedLabel(value), mContent.left - dp(4), y + mPaint.getTextSize() / 3, mPaint);
        }
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            float y = mContent.bottom - (line.getLimit() - yr[0]) / (yr[1] - yr[0]) * mContent.height();
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(line.getLineWidth()));
            mPaint.setColor(line.getLineColor());
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(line.getTextColor());
            mPaint.setTextSize(dp(line.getTextSize()));
            boolean right = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT;
            mPaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(line.getLabel(), right ? mContent.right - dp(2) : mContent.left + dp(2), y - dp(2), mPaint);
        }
    }

    private void drawXAxis(Canvas canvas, float[] xr) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? mContent.bottom : mContent.top;
        if (mXAxis.isRenderAxisLineEnable()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(mContent.left, axisY, mContent.right, axisY, mPaint);
        }
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        // A label is drawn at every whole x value, however many there are, and the label count is
        // ignored; MPAndroidChart spaces x labels according to the axis label count.
        for (int x = (int) Math.ceil(xr[0]); x <= xr[1]; x++) {
            float px = px(x, xr);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
                mPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            float labelY = bottom ? axisY + dp(mXAxis.getYOffset()) + mPaint.getTextSize() : axisY - dp(mXAxis.getYOffset());
            canvas.drawText(mXAxis.getFormattedLabel(x), px, labelY, mPaint);
        }
    }

    private void drawLine(Canvas canvas, LineDataSet set, float[] xr, float[] yr) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        Path path = new Path();
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < entries.size(); i++) {
            float x = px(entries.get(i).getX(), xr);
            float y = py(entries.get(i).getY(), yr);
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = (prevX + x) / 2;
                path.cubicTo(mid, prevY, mid, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        canvas.drawPath(path, mPaint);

        mPaint.setTextSize(dp(set.getValueTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : entries) {
            float x = px(e.getX(), xr);
            float y = py(e.getY(), yr);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
            if (set.getCircleHoleRadius() < set.getCircleRadius()) {
                mPaint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), mPaint);
            }
            mPaint.setColor(set.getValueTextColor());
            float value = e.getY();
            String text = value == (long) value ? String.valueOf((long) value) : String.format("%.1f", value);
            canvas.drawText(text, x, y - dp(set.getCircleRadius()) - dp(4), mPaint);
            // The marker is drawn at every point on every frame, whereas MPAndroidChart draws its
            // marker only at a highlighted value.
            if (mPop != null) {
                mPop.refreshContent(e, new Highlight(e.getX(), e.getY()));
                mPop.draw(canvas, x, y);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        float x = dp(mLegend.getXOffset());
        float y = getHeight() - getPaddingBottom() - dp(10);
        float form = dp(8);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(10));
        mPaint.setTextAlign(Paint.Align.LEFT);
        for (LineDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, y - form / 2, x + form, y + form / 2, mPaint);
            x += form + dp(4);
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                mPaint.setColor(Color.BLACK);
                canvas.drawText(set.getLabel(), x, y + mPaint.getTextSize() / 3, mPaint);
                x += mPaint.measureText(set.getLabel()) + dp(8);
            }
        }
    }
}
