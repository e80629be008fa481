/*
 * Clips the image to a rectangle with curved corners that reach 12 pixels in from each edge.
 * onLayout caches the view size, and onDraw rebuilds the outline from that size and clips the
 * canvas before drawing the image.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Desc : 图片圆角
 */
public class RoundImageView extends ImageView {

    /**
     * The path is reused and reset on each draw, so no new path is allocated per frame.
     */
    private Path roundPath;

    private float height;
    private float width;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Before API 18, clipping to a path is not supported with hardware acceleration, so the
        // view falls back to a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        roundPath = new Path();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        width = this.getWidth();
        height = this.getHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Views of 12 px or less on either side draw unclipped. Each corner is a quadratic curve
        // controlled by the true corner, e.g. top-right runs from (width-12, 0) to (width, 12).
        if (width > 12 && height > 12) {
            roundPath.reset();
            roundPath.moveTo(12, 0);
            roundPath.lineTo(width - 12, 0);
            roundPath.quadTo(width, 0, width, 12);
            roundPath.lineTo(width, height - 12);
            roundPath.quadTo(width, height, width - 12, height);
            roundPath.lineTo(12, height);
            roundPath.quadTo(0, height, 0, height - 12);
            roundPath.lineTo(0, 12);
            roundPath.quadTo(0, 0, 12, 0);

            canvas.clipPath(roundPath);
        }

        super.onDraw(canvas);
    }
}
