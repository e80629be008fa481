/*
 * Pairs a drawable resource id with the text token it stands for; EmojiData fills emoji cells
 * through the setters and builds the delete cell with the two-argument constructor.
 */
package cn.cytaria.framework.widget.emoji;

public class EmojiEntity {
    private int mIconUri;
    private String mContent;

    public EmojiEntity() {
    }

    public int getIconUri() {
        return mIconUri;
    }

    public void setIconUri(int iconUri) {
        mIconUri = iconUri;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public EmojiEntity(int iconUri, String content) {
        mIconUri = iconUri;
        mContent = content;
    }

    /**
     * Leaves the icon id at its default of zero.
     */
    public EmojiEntity(String content) {
        mContent = content;
    }
}
