/*
 * Labelled setting row that inflates app_setting_view into itself. It fills the name label, the
 * value field's hint, the visibility of the select icon and the value field's input type from XML
 * attributes. Accessors expose the name and value TextViews and their text, so callers can read or
 * set the value later.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytaria.framework.R;

public class AppSettingView extends FrameLayout {

    private TextView mTvBlankSpacesName;
    private TextView mTvBlankSpacesValue;
    private ImageView mIvBlankSpacesSelectMode;


    public AppSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflation must come first, since the findViewById calls below look up views from this
        // layout.
        inflate(context, R.layout.app_setting_view, this);
        mTvBlankSpacesName = findViewById(R.id.tv_blank_spaces_name);
        mTvBlankSpacesValue = findViewById(R.id.tv_blank_spaces_value);
        mIvBlankSpacesSelectMode = findViewById(R.id.iv_blank_spaces_select_mode);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppSettingView);

        String mName = a.getString(R.styleable.AppSettingView_app_setting_view_name);
        mTvBlankSpacesName.setText(mName);

        String mValueHint = a.getString(R.styleable.AppSettingView_app_setting_view_value_hint);
        // A missing hint attribute becomes an empty hint, so getTvBlankSpacesValueHintString finds
        // a non-null hint to convert unless it is changed elsewhere.
        if (mValueHint == null) {
            mTvBlankSpacesValue.setHint("");
        } else {
            mTvBlankSpacesValue.setHint(mValueHint);
        }


        // The icon is shown unless the attribute is explicitly set to false.
        boolean isNeedSelect = a.getBoolean(R.styleable.AppSettingView_app_setting_view_select_mode, true);
        if (isNeedSelect) {
            mIvBlankSpacesSelectMode.setVisibility(VISIBLE);
        } else {
            mIvBlankSpacesSelectMode.setVisibility(GONE);
        }

        // Default 1 is InputType.TYPE_CLASS_TEXT, plain text input.
        int inputType = a.getInt(R.styleable.AppSettingView_app_setting_view_inputType, 1);
        mTvBlankSpacesValue.setInputType(inputType);
        // Recycled only after every read; the TypedArray must not be used after this.
        a.recycle();


    }

    public void setBlankSpacesValue(String blankSpacesValue) {
        mTvBlankSpacesValue.setText(blankSpacesValue);
    }

    public TextView getTvBlankSpacesName() {
        return mTvBlankSpacesName;
    }


    public String getTvBlankSpacesNameString() {
        return mTvBlankSpacesName.getText().toString();
    }

    public TextView getTvBlankSpacesValue() {
        return mTvBlankSpacesValue;
    }

    /**
     * Returns the current text, not the hint, as a String.
     */
    public String getTvBlankSpacesValueString() {
        return getTvBlankSpacesValue().getText().toString();
    }

    public String getTvBlankSpacesValueHintString() {
        return getTvBlankSpacesValue().getHint().toString();
    }

    public void setTvBlankSpacesValueHintString(String value) {
        getTvBlankSpacesValue().setText(value);
    }

    public void setTvBlankSpacesValueInputType(int inputType) {
        mTvBlankSpacesValue.setInputType(inputType);
    }
}
