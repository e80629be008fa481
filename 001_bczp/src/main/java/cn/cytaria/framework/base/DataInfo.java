package cn.cytaria.framework.base;

/**
 * An id and its display name, as the pickers, tag lists and filters show them, with the item's
 * checked state in a list.
 */
public class DataInfo extends BaseBean {

    private String id;
    private String name;
    private boolean check;
    /**
     * Marks an item shown with a badge.
     */
    private boolean special;

    public DataInfo() {
    }

    public DataInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean getSpecial() {
        return special;
    }
}
