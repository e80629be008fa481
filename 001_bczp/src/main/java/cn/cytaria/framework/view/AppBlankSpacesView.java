/*
 * Compound form row that inflates one of two layouts into itself. It then sets up a name label, a
 * value field with a hint, a required marker, a select-mode icon and an optional divider from XML
 * attributes. All setup runs once in init, called from the only constructor, which takes an
 * AttributeSet. The getters and setters afterwards just read or change the child views found
 * there.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.cytaria.framework.R;

public class AppBlankSpacesView extends FrameLayout {

    private TextView mTvBlankSpacesName;
    private TextView mTvBlankSpacesValue;
    private TextView mIvBlankSpacesRequire;
    private ImageView mIvBlankSpacesSelectMode;
    private View mViewLine;

    public AppBlankSpacesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppBlankSpacesView);
        boolean isHorizontal = typedArray.getBoolean(R.styleable.AppBlankSpacesView_app_blank_spaces_horizontal, false);
        // Inflating with this as root attaches the chosen layout directly and returns this view,
        // so findViewById and rootView.findViewById below search the same tree. Both layouts must
        // contain the name, value, marker and select-mode ids, because those fields are used
        // without null checks.
        View rootView = View.inflate(context, isHorizontal ? R.layout.app_blank_spaces_horizontal_view : R.layout.app_blank_spaces_view, this);

        mTvBlankSpacesName = (TextView) findViewById(R.id.tv_blank_spaces_name);
        mTvBlankSpacesValue = (TextView) findViewById(R.id.tv_blank_spaces_value);
        mIvBlankSpacesRequire = (TextView) findViewById(R.id.iv_blank_space_require);
        mIvBlankSpacesSelectMode = (ImageView) rootView.findViewById(R.id.iv_blank_spaces_select_mode);
        mViewLine = rootView.findViewById(R.id.v_blank_space_line);

        // viewLine
        boolean isLine = typedArray.getBoolean(R.styleable.AppBlankSpacesView_app_blank_spaces_line, false);
        // Only the divider is null-checked, so a layout may omit it, and the line attribute then
        // has no effect.
        if (null != mViewLine) {
            mViewLine.setVisibility(isLine ? VISIBLE : GONE);
        }


        // mTvBlankSpacesName
        String name = typedArray.getString(R.styleable.AppBlankSpacesView_app_blank_spaces_name);
        mTvBlankSpacesName.setText(name);

        // Read as a plain integer, not a dimension, and passed to setTextSize, which treats it as
        // sp; the default gives 15sp.
        int nameSize = typedArray.getInt(R.styleable.AppBlankSpacesView_app_blank_spaces_name_textSize, 15);
        mTvBlankSpacesName.setTextSize(nameSize);

        int nameColor = typedArray.getColor(R.styleable.AppBlankSpacesView_app_blank_spaces_name_textColor, ContextCompat.getColor(getContext(), R.color.color_555555));
        mTvBlankSpacesName.setTextColor(nameColor);

        // mTvBlankSpacesHint
        String valueHint = typedArray.getString(R.styleable.AppBlankSpacesView_app_blank_spaces_value_hint);
        // Maps a missing hint to an empty one, so getTvBlankSpacesValueHintString finds a non-null
        // hint unless a caller clears it later.
        if (null == valueHint) {
            mTvBlankSpacesValue.setHint("");
        } else {
            mTvBlankSpacesValue.setHint(valueHint);
        }

        // mIvBlankSpacesSelectMode
        boolean selectMode = typedArray.getBoolean(R.styleable.AppBlankSpacesView_app_blank_spaces_select_mode, true);
        // Defaults to true, so the selector icon shows unless the layout turns it off.
        if (selectMode) {
            mIvBlankSpacesSelectMode.setVisibility(VISIBLE);
        } else {
            mIvBlankSpacesSelectMode.setVisibility(GONE);
        }

        // blank_space_require: the marker shows on required fields. A field is required unless the
        // layout sets the attribute to false, so the layouts that leave it out keep their marker.
        boolean require = typedArray.getBoolean(R.styleable.AppBlankSpacesView_app_blank_spaces_require, true);
        if (require) {
            mIvBlankSpacesRequire.setVisibility(VISIBLE);
        } else {
            mIvBlankSpacesRequire.setVisibility(GONE);
        }

        // Recycled only after every attribute above has been read, since a recycled TypedArray
        // must not be read again.
        typedArray.recycle();

    }

    public void setBlankSpacesValue(String value) {
        mTvBlankSpacesValue.setText(value);
    }

    public TextView getTvBlankSpacesName() {
        return mTvBlankSpacesName;
    }

    public String getTvBlankSpacesNameString() {
        return mTvBlankSpacesName.getText().toString();
    }

    public void setTvBlankSpacesNameString(String value) {
        mTvBlankSpacesName.setText(value);
    }

    /**
     * Mirrors the require attribute at runtime; the Boolean is unboxed, so a null argument throws
     * NullPointerException.
     */
    public void setBlankSpacesRequire(Boolean require) {
        if (require) {
            mIvBlankSpacesRequire.setVisibility(VISIBLE);
        } else {
            mIvBlankSpacesRequire.setVisibility(GONE);
        }
    }

    public TextView getTvBlankSpacesValue() {
        return mTvBlankSpacesValue;
    }

    public String getTvBlankSpacesValueString() {
        return getTvBlankSpacesValue().getText().toString();
    }

    public String getTvBlankSpacesValueHintString() {
        return getTvBlankSpacesValue().getHint().toString();
    }
}
