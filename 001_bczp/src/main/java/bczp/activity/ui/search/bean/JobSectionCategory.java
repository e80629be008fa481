/*
 * Pairs a text string with a link URL; the public fields and the accessors reach the same two
 * values.
 */
package bczp.activity.ui.search.bean;

public class JobSectionCategory {
    public String Text;
    public String LinkUrl;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }
}
