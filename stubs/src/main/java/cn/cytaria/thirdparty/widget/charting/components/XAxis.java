// Stand-in for the maker's chart library (cn.cytaria.thirdparty.widget.charting, an MPAndroidChart-style
// library kept under its package), which no file of the project holds:
// the axis below (or above) a chart, labelled at whole x values.
package cn.cytaria.thirdparty.widget.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP,
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private boolean renderAxisLine = true;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    /** Whether the axis line itself is drawn. */
    public void setRenderAxisLineEnable(boolean enabled) {
        this.renderAxisLine = enabled;
    }

    public boolean isRenderAxisLineEnable() {
        return renderAxisLine;
    }
}
