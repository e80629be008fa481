/*
 * Gson model of six public string fields, each bound to a lower-case JSON key; a key absent from
 * the response leaves its field null.
 */
package bczp.activity.ui.personal.resume.bean;

import com.google.gson.annotations.SerializedName;

public class ResumeSearchTotopComment {

    @SerializedName("content")
    public String content;
    @SerializedName("expr")
    public String expr;
    @SerializedName("industry")
    public String industry;
    @SerializedName("major")
    public String major;
    @SerializedName("name")
    public String name;
    @SerializedName("tags")
    public String tags;
}
