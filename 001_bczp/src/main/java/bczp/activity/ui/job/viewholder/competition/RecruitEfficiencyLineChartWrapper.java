/*
 * Sets up a display-only LineChart that plots one percentage per work-experience bucket against a
 * fixed 0–100% left axis, with an optional recommended-value limit line and a marker view. init
 * must run before setLimitLineHeight or setData, because it creates mLineMarkerView and fetches
 * mLineChartLeftAxis, and both later methods dereference them. setData plots each bucket at an x
 * equal to its list index and installs an x-axis formatter that maps those indices back to bucket
 * names.
 */
package bczp.activity.ui.job.viewholder.competition;

import android.graphics.Color;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.ui.job.bean.JobCompetitionBean;
import bczp.activity.ui.job.viewholder.LineMarkerView;

import cn.cytaria.thirdparty.widget.charting.charts.LineChart;
import cn.cytaria.thirdparty.widget.charting.components.AxisBase;
import cn.cytaria.thirdparty.widget.charting.components.Legend;
import cn.cytaria.thirdparty.widget.charting.components.LimitLine;
import cn.cytaria.thirdparty.widget.charting.components.XAxis;
import cn.cytaria.thirdparty.widget.charting.components.YAxis;
import cn.cytaria.thirdparty.widget.charting.data.Entry;
import cn.cytaria.thirdparty.widget.charting.data.LineData;
import cn.cytaria.thirdparty.widget.charting.data.LineDataSet;
import cn.cytaria.thirdparty.widget.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 *  招工效率
 */
public class RecruitEfficiencyLineChartWrapper {



    private LineChart mLineChart;

    private LineMarkerView mLineMarkerView;
    private XAxis mLineChartXAxis;
    private YAxis mLineChartLeftAxis;

    public RecruitEfficiencyLineChartWrapper(LineChart lineChart){
        this.mLineChart  = lineChart;
    }

    /**
     * Touch, drag and scale are switched off so the chart only displays, and the right axis is
     * hidden, leaving the left axis as the only value scale.
     */
    public void init() {
        mLineChart.requestFocus();
        mLineChart.setFocusableInTouchMode(false);
        mLineChart.requestFocus();
        // no description text
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setBackgroundColor(Color.WHITE);
        mLineChart.animateY(1000);
        mLineChart.setTouchEnabled(false);
        mLineChart.setDragEnabled(false);
        mLineChart.setScaleEnabled(false);
        mLineChart.setGridBackgroundColor(Color.WHITE);

        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);

        mLineMarkerView = new LineMarkerView(App.getContext(), R.layout.custom_marker_view);
        mLineMarkerView.setChartView(mLineChart); // For bounds control

        mLineChart.setPop(mLineMarkerView);
        mLineChart.setClipValuesToContent(false);
        mLineChart.setAutoScaleMinMaxEnabled(false);
        mLineChart.setExtraRightOffset(30);
        mLineChart.notifyDataSetChanged();

        mLineChart.setBorderWidth(2f);
        mLineChart.setBorderColor(Color.parseColor("#5D6AED"));
        mLineChart.setDrawBorders(true);

        Legend legend = mLineChart.getLegend();
        legend.setXOffset(-100);
        legend.setEnabled(true);

        mLineChartLeftAxis = mLineChart.getAxisLeft();
        mLineChartLeftAxis.setEnabled(true);
        mLineChartLeftAxis.setSpaceBottom(0);
        mLineChartLeftAxis.setSpaceTop(0);
        // Forcing 6 labels over the fixed range 0 to 100 puts them at 0, 20, 40, 60, 80 and 100;
        // spaceTop and spaceBottom of 0 keep the range exact.
        mLineChartLeftAxis.setLabelCount(6, true);
        mLineChartLeftAxis.setAxisMinimum(0);
        mLineChartLeftAxis.setAxisMaximum(100);
        mLineChartLeftAxis.setTextColor(Color.parseColor("#555555"));
        mLineChartLeftAxis.setTextSize(7f);
        mLineChartLeftAxis.setGridColor(Color.parseColor("#66CCCCCC"));
        mLineChartLeftAxis.setGridLineWidth(1f);
        mLineChartLeftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates before formatting and %% emits a literal percent sign, so
                // 60.0 becomes "60%" and 59.9 becomes "59%".
                return String.format("%s%%",(int) value);
            }
        });

    }

    /**
     * 设置限制线高度
     *
     */
    public void setLimitLineHeight(int height){
        // Each call adds another limit line to the left axis at y = height, labelled on the right;
        // since the axis is fixed to 0–100, only heights in that range fall inside the drawn
        // scale.
        LimitLine limitLine = new LimitLine(height, "推荐值");
        limitLine.setLineWidth(1f);
        limitLine.setLineColor(Color.parseColor("#FF9900"));
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT);
        limitLine.setTextSize(8f);
        limitLine.setTextColor(Color.parseColor("#FF9900"));
        mLineChartLeftAxis.addLimitLine(limitLine);
    }

    /**
     * 设置数据
     *
     */
    public void setData(List<JobCompetitionBean.WorkExpBean> data){

        final ArrayList<String> mXAxisData = new ArrayList<>();
        List<Entry> values = new ArrayList<>();

        // Bucket i becomes point (i, percentage) and its name goes into mXAxisData at the same
        // index, so the x value doubles as the lookup key for the axis label.
        for (int i = 0; i < data.size(); i++) {

            mXAxisData.add(data.get(i).getName());
            values.add(new Entry(i, data.get(i).getPercentage()));
            // The loop keeps overwriting the marker index, so the last bucket flagged isIsInclude
            // wins; with buckets 1 and 3 flagged the marker gets 3.0. If none is flagged the
            // marker keeps whatever index it already had.
            if (data.get(i).isIsInclude()){
                mLineMarkerView.setIndex(Float.valueOf(i));
            }
        }

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(values, "");
        set1.setColor(Color.parseColor("#5D6AED"));
        set1.setValueTextColor(Color.parseColor("#0378D8"));
        set1.setValueTextSize(11);
        set1.setCircleColor(Color.parseColor("#5D6AED"));
        set1.setCircleRadius(3f);
        set1.setCircleHoleColor(Color.parseColor("#0378D8"));
        set1.setCircleHoleRadius(3f);
        set1.setLineWidth(2f);
        set1.setDrawIcons(true);
        set1.setDrawHighlightIndicators(false);
        // HORIZONTAL_BEZIER draws smooth curves between the points instead of straight segments.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        LineData lineData = new LineData(set1);

        mLineChartXAxis = mLineChart.getXAxis();

        mLineChartXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mLineChartXAxis.setAxisLineColor(Color.parseColor("#5D6AED"));
        mLineChartLeftAxis.setGridColor(Color.parseColor("#66CCCCCC"));
        mLineChartLeftAxis.setGridLineWidth(1f);
        mLineChartXAxis.setTextSize(7f);
        mLineChartXAxis.setTextColor(Color.parseColor("#555555"));
        mLineChartXAxis.setDrawGridLines(true);
        mLineChartXAxis.setYOffset(11f);
        mLineChartXAxis.setRenderAxisLineEnable(false);
        mLineChartXAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is truncated to an index into this call's mXAxisData; an index
                // outside the list, such as 3 for three buckets, throws and is caught, giving an
                // empty label, as does a null name.
                try{
                    int tem = (int) value;
                    if (mXAxisData.get(tem)!=null){
                        return mXAxisData.get(tem);
                    }
                }catch (Exception e){
                }
                return "";
            }
        });

        // set data
        mLineChart.setData(lineData);

        // Tells the chart its data changed so it recomputes its ranges before the next draw.
        mLineChart.notifyDataSetChanged();


    }
}
