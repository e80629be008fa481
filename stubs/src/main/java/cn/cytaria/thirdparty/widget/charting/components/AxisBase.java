// Stand-in for the maker's chart library (cn.cytaria.thirdparty.widget.charting, an MPAndroidChart-style
// library kept under its package), which no file of the project holds:
// what an axis draws: labels (count, colour, size in dp, formatter), grid lines, its own line,
// its range (fixed or from the data, with space above and below in percent) and limit lines.
package cn.cytaria.thirdparty.widget.charting.components;

import android.graphics.Color;

import cn.cytaria.thirdparty.widget.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase {

    boolean enabled = true;
    int textColor = Color.BLACK;
    float textSize = 10f;
    int gridColor = Color.GRAY;
    float gridLineWidth = 1f;
    boolean drawGridLines = true;
    int axisLineColor = Color.GRAY;
    float yOffset = 5f;
    IAxisValueFormatter valueFormatter;
    int labelCount = 6;
    boolean forceLabels;
    Float axisMinimum;
    Float axisMaximum;
    float spaceTop = 10f;
    float spaceBottom = 10f;
    final List<LimitLine> limitLines = new ArrayList<>();

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** In dp. */
    public void setTextSize(float size) {
        this.textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    /** In dp. */
    public void setGridLineWidth(float width) {
        this.gridLineWidth = width;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    /** Space between the labels and the chart, in dp. */
    public void setYOffset(float offset) {
        this.yOffset = offset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** The label of a value: from the formatter, else the value without needless decimals. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** With force, exactly count labels spread evenly from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
        this.forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    /** Space above the largest value, in percent of the range (when the maximum is not fixed). */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public void setSpaceBottom(float percent) {
        this.spaceBottom = percent;
    }

    /** The axis range for data from dataMin to dataMax: fixed ends win over the data's. */
    public float[] range(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        float min = axisMinimum != null ? axisMinimum : dataMin - range * spaceBottom / 100f;
        float max = axisMaximum != null ? axisMaximum : dataMax + range * spaceTop / 100f;
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }
}
