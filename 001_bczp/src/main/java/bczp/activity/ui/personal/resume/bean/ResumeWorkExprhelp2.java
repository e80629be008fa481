/*
 * Gson model of title, tip and content strings; only content has a getter, and the other two are
 * read as public fields.
 */
package bczp.activity.ui.personal.resume.bean;

import com.google.gson.annotations.SerializedName;

public class ResumeWorkExprhelp2 {

    @SerializedName("Title")
    public String title;
    @SerializedName("Tip")
    public String tip;
    @SerializedName("Content")
    public String content;

    public String getContent() {
        return content;
    }
}
