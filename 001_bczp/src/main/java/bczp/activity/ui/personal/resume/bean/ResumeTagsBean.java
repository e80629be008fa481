/*
 * Serializable pair of public strings, Name and Num; Num is held as text, not as a number.
 */
package bczp.activity.ui.personal.resume.bean;

import java.io.Serializable;

public class ResumeTagsBean implements Serializable {

    public String Name;
    public String Num;
}
