/*
 * Exposes the Resume class's canonical name as a shared string constant.
 */
package bczp.activity.ui.personal.resume.bean;

/**
 * 名称:ResumeConfig 简历相关 模型类
 */

public class ResumeConfig {
    public static final String ARGUMENT_CLASS_RESUME = Resume.class.getCanonicalName();
}
