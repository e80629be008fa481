// Stand-in for the maker's chart library (cn.cytaria.thirdparty.widget.charting, an MPAndroidChart-style
// library kept under its package), which no file of the project holds:
// the entries of one line and how it is drawn: colours, widths, circles at the points, value
// labels, straight or smoothed (horizontal Bezier) segments.
package cn.cytaria.thirdparty.widget.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {

    public enum Mode {
        LINEAR,
        HORIZONTAL_BEZIER
    }

    final List<Entry> entries;
    final String label;
    int color = Color.rgb(140, 234, 255);
    int valueTextColor = Color.BLACK;
    float valueTextSize = 9f;
    int circleColor = Color.rgb(140, 234, 255);
    float circleRadius = 4f;
    int circleHoleColor = Color.WHITE;
    float circleHoleRadius = 2f;
    float lineWidth = 1f;
    Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    /** In dp. */
    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    public void setCircleHoleColor(int color) {
        this.circleHoleColor = color;
    }

    /** In dp. */
    public void setCircleHoleRadius(float radius) {
        this.circleHoleRadius = radius;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    /** Entries carry no icons here, so there is nothing more to draw either way. */
    public void setDrawIcons(boolean enabled) {
    }

    /** Lines through a touched point; these charts highlight nothing by touch, so none are drawn. */
    public void setDrawHighlightIndicators(boolean enabled) {
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public Mode getMode() {
        return mode;
    }
}
