/*
 * Holds one String ID field, read and written only through its accessor pair.
 */
package bczp.activity.ui.search.bean;

import cn.cytaria.framework.base.BaseBean;

public class RequestSchoolJobFairDetail extends BaseBean {
    String ID;

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

}
