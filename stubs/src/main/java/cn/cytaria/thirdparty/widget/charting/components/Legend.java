// Stand-in for the maker's chart library (cn.cytaria.thirdparty.widget.charting, an MPAndroidChart-style
// library kept under its package), which no file of the project holds:
// the legend under a chart (a colour square and each line's label), movable sideways.
package cn.cytaria.thirdparty.widget.charting.components;

public class Legend {

    private boolean enabled = true;
    private float xOffset = 5f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** In dp from the left edge. */
    public void setXOffset(float offset) {
        this.xOffset = offset;
    }

    public float getXOffset() {
        return xOffset;
    }
}
