/*
 * Builds a fixed row in code from the SettingView attributes when the view is created. The title
 * TextView takes all the spare width (weight 1), and the value TextView is sized to its text.
 * Nothing is kept in fields, so this class offers no way to change the texts afterwards.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytaria.framework.R;

/**
 * Setting row: a title at the left and a grey value text at the right, followed by an optional
 * icon (an arrow), all from XML attributes.
 */
public class SettingView extends LinearLayout {

    public SettingView(Context context) {
        this(context, null);
    }

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // The 15dp side padding is a default applied only when XML set neither side, so any
        // horizontal padding given there is kept.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding((int) (15 * density), 0, (int) (15 * density), 0);
        }
        setMinimumHeight((int) (50 * density));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingView);
        TextView title = new TextView(context);
        title.setText(ta.getString(R.styleable.SettingView_sv_title));
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView value = new TextView(context);
        value.setText(ta.getString(R.styleable.SettingView_sv_value));
        value.setTextColor(Color.parseColor("#999999"));
        value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 0 means the attribute is absent; otherwise the icon is drawn after the value text,
        // inside the same TextView.
        int icon = ta.getResourceId(R.styleable.SettingView_sv_rightIcon, 0);
        if (icon != 0) {
            value.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
            value.setCompoundDrawablePadding((int) (6 * density));
        }
        addView(value, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Recycled only after every attribute has been read.
        ta.recycle();
    }
}
