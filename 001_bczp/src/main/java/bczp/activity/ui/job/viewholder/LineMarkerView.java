/*
 * A chart marker whose content comes from the layout passed to the base constructor.
 * refreshContent writes the high value for candle entries. For other entries it shows the content
 * block only when the entry's x equals the index given through setIndex. getOffset places the
 * marker centered above the highlighted point.
 */
package bczp.activity.ui.job.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;

import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.thirdparty.widget.charting.components.MarkerView;
import cn.cytaria.thirdparty.widget.charting.data.CandleEntry;
import cn.cytaria.thirdparty.widget.charting.data.Entry;
import cn.cytaria.thirdparty.widget.charting.highlight.Highlight;
import cn.cytaria.thirdparty.widget.charting.utils.MPPointF;
import cn.cytaria.thirdparty.widget.charting.utils.Utils;

/**
 * Custom implementation of the MarkerView.
 *
 */
@SuppressLint("ViewConstructor")
public class LineMarkerView extends MarkerView {

    private TextView tvContent;
    private LinearLayout llContent;
    /**
     * Defaults to 0, so until setIndex is called, only an entry at x 0 shows its content.
     */
    float mIndex;

    public LineMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        tvContent = (TextView) findViewById(R.id.tvContent);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            // The high value is formatted with 0 as the digit-count argument and true as the last
            // flag.
            tvContent.setText("" + Utils.formatNumber(ce.getHigh(), 0, true));
        } else {
            // only the entry at the selected index shows its content
            if (e.getX() == mIndex) {
                llContent.setVisibility(VISIBLE);
            }else {

                llContent.setVisibility(GONE);
            }
        }

        // The base refresh runs last, after the text or visibility has changed.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Integer division centers the marker on x, and the bottom sits 3dp below the point.
        // Example: width 121, height 60, 3dp = 6px gives the offset (-60, -54).
        return new MPPointF(-(getWidth() / 2), -getHeight() + UIHelper.dpToPx(getContext(), 3));
    }

    public void setIndex(float index){
        mIndex = index;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // Only delegates to the base draw, with no extra drawing.
        super.draw(canvas, posX, posY);
    }
}
