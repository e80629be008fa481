/*
 * Paged friend-list request; the page size and index travel as strings.
 */
package bczp.activity.ui.im.bean;

public class IMRequestFriendList extends IMBaseBean {

    public String userId;
    public String compKey;
    public String pageSize;
    public String groupId;
    public String pageIndex;
}
