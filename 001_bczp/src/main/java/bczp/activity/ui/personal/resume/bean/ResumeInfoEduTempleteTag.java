/*
 * Gson model with a SuggestionUrl and two lists, Example and TextTemplate, whose entries share one
 * Title/Tip/Content shape. Only the example list has a getter; the others are read through public
 * fields.
 */
package bczp.activity.ui.personal.resume.bean;

import cn.cytaria.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeInfoEduTempleteTag extends BaseBean {

    @SerializedName("Example")
    public List<ExampleDTO> example;
    @SerializedName("SuggestionUrl")
    public String suggestionUrl;
    @SerializedName("TextTemplate")
    public List<TextTemplateDTO> textTemplate;

    public List<ExampleDTO> getExample() {
        return example;
    }

    public static class ExampleDTO {
        @SerializedName("Title")
        public String title;
        @SerializedName("Tip")
        public String tip;
        @SerializedName("Content")
        public String content;
    }

    /**
     * Has the same fields as ExampleDTO but is a distinct type, so one cannot be passed where the
     * other is expected.
     */
    public static class TextTemplateDTO {
        @SerializedName("Title")
        public String title;
        @SerializedName("Tip")
        public String tip;
        @SerializedName("Content")
        public String content;
    }
}
