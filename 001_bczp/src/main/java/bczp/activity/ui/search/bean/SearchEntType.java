/*
 * Code and name pair built through its two-argument constructor. The public fields and the setters
 * change the same state.
 */
package bczp.activity.ui.search.bean;

import cn.cytaria.framework.base.BaseBean;

public class SearchEntType extends BaseBean {
    public String entTypeCode;
    public String entTypeName;

    /**
     * This is the only constructor, so every instance created in code must supply both values.
     */
    public SearchEntType(String entTypeCode, String entTypeName) {
        this.entTypeCode = entTypeCode;
        this.entTypeName = entTypeName;
    }

    public String getEntTypeCode() {
        return entTypeCode;
    }

    public String getEntTypeName() {
        return entTypeName;
    }

    public void setEntTypeCode(String entTypeCode) {
        this.entTypeCode = entTypeCode;
    }

    public void setEntTypeName(String entTypeName) {
        this.entTypeName = entTypeName;
    }
}
