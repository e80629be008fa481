/*
 * Pairs a picture URL with a category ID, exposed through getters only; the class offers no
 * setters.
 */
package bczp.activity.ui.home.tactics.bean;

public class TacticsAdCategoryItem {
    String PicUrl;
    int CategoryID;

    public String getPicUrl() {
        return PicUrl;
    }

    public int getCategoryID() {
        return CategoryID;
    }
}
