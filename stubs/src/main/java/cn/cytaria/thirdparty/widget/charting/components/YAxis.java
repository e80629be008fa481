// Stand-in for the maker's chart library (cn.cytaria.thirdparty.widget.charting, an MPAndroidChart-style
// library kept under its package), which no file of the project holds:
// the value axis at the left or right of a chart.
package cn.cytaria.thirdparty.widget.charting.components;

public class YAxis extends AxisBase {
}
