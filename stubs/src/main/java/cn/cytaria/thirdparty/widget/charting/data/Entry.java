// Stand-in for the maker's chart library (cn.cytaria.thirdparty.widget.charting, an MPAndroidChart-style
// library kept under its package), which no file of the project holds:
// one point of a line: x and y.
package cn.cytaria.thirdparty.widget.charting.data;

public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
