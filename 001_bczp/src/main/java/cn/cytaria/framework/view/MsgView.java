package cn.cytaria.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Unread-count badge: a white text on a rounded background (FlycoTabLayout's MsgView, whose mv_*
 * attributes it takes). Without mv_backgroundColor it is a red pill.
 */
public class MsgView extends com.flyco.tablayout.widget.MsgView {

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, com.flyco.tablayout.R.styleable.MsgView);
        boolean hasColor = ta.hasValue(com.flyco.tablayout.R.styleable.MsgView_mv_backgroundColor);
        ta.recycle();
        if (!hasColor) {
            setGravity(Gravity.CENTER);
            setTextColor(Color.WHITE);
            setIsRadiusHalfHeight(true);
            setBackgroundColor(Color.parseColor("#FF4A4A"));
        }
    }

    /**
     * Shows the badge with the number ("99+" above 99), or as a plain dot for 0 or less.
     */
    public void show(int num) {
        float density = getResources().getDisplayMetrics().density;
        int size = (int) ((num > 0 ? 16 : 8) * density);
        setText(num <= 0 ? "" : num > 99 ? "99+" : String.valueOf(num));
        setMinWidth(size);
        setMinHeight(size);
        setVisibility(VISIBLE);
    }
}
