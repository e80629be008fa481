/*
 * Declares two mode constants, NORAML and NOW, with no fields or behavior.
 */
package cn.cytaria.framework.widget.picker.bean;

public enum AppTimeWheelPickerMode {
    NORAML,
    NOW
}
