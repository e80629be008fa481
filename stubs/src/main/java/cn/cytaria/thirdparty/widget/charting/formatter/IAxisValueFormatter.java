// Stand-in for the maker's chart library (cn.cytaria.thirdparty.widget.charting, an MPAndroidChart-style
// library kept under its package), which no file of the project holds:
// turns an axis value into its label.
package cn.cytaria.thirdparty.widget.charting.formatter;

import cn.cytaria.thirdparty.widget.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
