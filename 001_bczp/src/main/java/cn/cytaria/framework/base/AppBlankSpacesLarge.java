/*
 * Bean for a larger text field, holding a name, value, hint, Android input type, required flag, a
 * maximum count and a maximum length. Text input and required are the defaults, and both limits
 * start at 500. It extends BaseBean, so it can be passed like AppBlankSpaces; its getters and
 * setters only read and write the fields.
 */
package cn.cytaria.framework.base;

import android.text.InputType;

/**
 * 内容
 */

public class AppBlankSpacesLarge extends BaseBean {

    String mBlankSpacesName; // 选项名称
    String mBlankSpacesValue; // 选项值
    String mBlankSplacesHint; //提示
    // 1 text 129 password 3 phone
    int mBlankSpacesType = InputType.TYPE_CLASS_TEXT;
    // 默认必填
    boolean mBlankSpacesRequire = true;
    //正文字数最大计数
    int mBlankSpacesValueMaxCount = 500;
    // 最大字数
    int length = 500;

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
     * Takes a raw InputType int, as listed in the note above the field.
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

    public int getBlankSpacesValueMaxCount() {
        return mBlankSpacesValueMaxCount;
    }

    /**
     * Kept apart from length: both start at 500, but each setter changes only its own field.
     */
    public void setBlankSpacesValueMaxCount(int mBlankSpacesValueMaxCount) {
        this.mBlankSpacesValueMaxCount = mBlankSpacesValueMaxCount;
    }

    public String getBlankSplacesHint() {
        return mBlankSplacesHint;
    }

    /**
     * The hint accessors keep the field's spelling, unlike getBlankSpaceHint in AppBlankSpaces.
     */
    public void setBlankSplacesHint(String mBlankSplacesHint) {
        this.mBlankSplacesHint = mBlankSplacesHint;
    }

    /**
     * Stores any int without checks, including 0 or negatives.
     */
    public void setLength(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }

}
