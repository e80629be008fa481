/*
 * Plain holder for a type name, a title and a list of secondary names.
 * SelectRegisterChannelAdapter compares items by TypeName to decide which one is highlighted.
 */
package bczp.activity.ui.login.data;

import java.util.ArrayList;

public class SelectRegisterChannel {

    public String TypeName;

    /**
     * Starts as an empty list, so getTypeName2 never returns null unless setTypeName2 is given
     * null.
     */
    public ArrayList<String> TypeName2 = new ArrayList<>();

    public String title;

    public ArrayList<String> getTypeName2() {
        return TypeName2;
    }

    public String getTypeName() {
        return TypeName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public void setTypeName2(ArrayList<String> typeName2) {
        TypeName2 = typeName2;
    }
}
