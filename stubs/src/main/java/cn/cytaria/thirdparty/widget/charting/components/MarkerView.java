// Stand-in for the maker's chart library (cn.cytaria.thirdparty.widget.charting, an MPAndroidChart-style
// library kept under its package), which no file of the project holds: a view from a layout that
// a chart draws at a point ("pop"), filled in for each entry by refreshContent.
package cn.cytaria.thirdparty.widget.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import cn.cytaria.thirdparty.widget.charting.charts.LineChart;
import cn.cytaria.thirdparty.widget.charting.data.Entry;
import cn.cytaria.thirdparty.widget.charting.highlight.Highlight;
import cn.cytaria.thirdparty.widget.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout {

    private WeakReference<LineChart> mChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The chart it is drawn on, which keeps it inside the chart's bounds. */
    public void setChartView(LineChart chart) {
        mChart = new WeakReference<>(chart);
    }

    /** Fills the view for the entry; subclasses set their texts first, then call this to size it. */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Where the view sits relative to the point: by default its top left corner on it. */
    public MPPointF getOffset() {
        return new MPPointF(0, 0);
    }

    /** Draws the view at the point, moved by getOffset() and kept within the chart. */
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        float x = posX + offset.x;
        float y = posY + offset.y;
        LineChart chart = mChart == null ? null : mChart.get();
        if (chart != null) {
            x = Math.max(0, Math.min(x, chart.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, chart.getHeight() - getHeight()));
        }
        int saveId = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
