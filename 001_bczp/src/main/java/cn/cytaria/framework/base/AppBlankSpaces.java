/*
 * Bean describing one input field: its label, current value, hint, Android input type, required
 * flag, and length and line limits, defaulting to text input, required, 50 characters and 1 line.
 * It is passed through intents with putSerializable, which only accepts Serializable values, so
 * BaseBean makes it Serializable.
 */
package cn.cytaria.framework.base;

import android.text.InputType;

/**
 * 输入框数据模型
 */

public class AppBlankSpaces extends BaseBean {
    String mBlankSpacesName;
    String mBlankSpacesValue;
    /**
     * Applied as the editor hint by AppBlankSpacesActivity only when AppTextHelper.isEmpty reports
     * it non-empty.
     */
    String mBlankSplacesHint;
    // 1 text 129 password 3 phone
    int mBlankSpacesType = InputType.TYPE_CLASS_TEXT;
    // 默认必填
    boolean mBlankSpacesRequire = true;
    //最大字数
    int length = 50;
    //最大行数
    int line = 1;

    public String getBlankSpacesName() {
        return mBlankSpacesName;
    }

    public void setBlankSpacesName(String mBlankSpacesName) {
        this.mBlankSpacesName = mBlankSpacesName;
    }

    public String getBlankSpacesValue() {
        return mBlankSpacesValue;
    }

    public void setBlankSpacesValue(String mBlankSpacesValue) {
        this.mBlankSpacesValue = mBlankSpacesValue;
    }

    public int getBlankSpacesType() {
        return mBlankSpacesType;
    }

    /**
     * Takes a raw InputType int: 129 in the note above is TYPE_CLASS_TEXT (1) ORed with
     * TYPE_TEXT_VARIATION_PASSWORD (128).
     */
    public void setBlankSpacesType(int mBlankSpacesType) {
        this.mBlankSpacesType = mBlankSpacesType;
    }

    public boolean getBlankSpacesRequire() {
        return mBlankSpacesRequire;
    }

    public void setBlankSpacesRequire(boolean mBlankSpacesRequire) {
        this.mBlankSpacesRequire = mBlankSpacesRequire;
    }

    /**
     * Stores any int; a value of 0 or less makes AppBlankSpacesActivity skip its length filter.
     */
    public void setLength(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }
    public String getBlankSpaceHint(){
        return mBlankSplacesHint;
    }

    public void setBlankSpaceHint(String hint){
        this.mBlankSplacesHint = hint;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }
}
