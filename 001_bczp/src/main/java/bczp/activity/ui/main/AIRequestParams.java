package bczp.activity.ui.main;

import java.io.Serializable;

/**
 * What an AI polishing request sends: the experience id, the kind of text, the text, and whether it
 * is a paid use.
 */
public class AIRequestParams implements Serializable {
    private String id;
    private String type;
    private String content;
    private boolean pay;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }
}
