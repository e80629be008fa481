package bczp.activity.ui.im.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's chat auto-reply setting from the IM server (/api/AutoReply/GetInfo): whether it is on,
 * the chosen reply (selectKey, an item id), the replies (items) and the replies grouped by tag for
 * the picker (newItems).
 */
public class IMChatAutoReplyMessage {

    @SerializedName(value = "isOpen", alternate = "IsOpen")
    private boolean isOpen;
    @SerializedName(value = "selectKey", alternate = "SelectKey")
    private String selectKey;
    @SerializedName(value = "items", alternate = "Items")
    private List<ItemsBean> items;
    @SerializedName(value = "newItems", alternate = "NewItems")
    private List<ItemsBean> newItems;

    public boolean isIsOpen() {
        return isOpen;
    }

    public String getSelectKey() {
        return selectKey;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public List<ItemsBean> getNewItems() {
        return newItems;
    }

    public static class ItemsBean {

        @SerializedName(value = "id", alternate = "Id")
        private String id;
        @SerializedName(value = "tag", alternate = "Tag")
        private String tag;
        @SerializedName(value = "content", alternate = "Content")
        private String content;

        public String getId() {
            return id;
        }

        public String getTag() {
            return tag;
        }

        public String getContent() {
            return content;
        }

        /** Replies are alike when they share a tag: the picker's tag list holds each tag once. */
        @Override
        public boolean equals(Object o) {
            return o instanceof ItemsBean && java.util.Objects.equals(tag, ((ItemsBean) o).tag);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hashCode(tag);
        }
    }
}
