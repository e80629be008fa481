/*
 * Holds one industry entry in public fields. Accessors exist only for the name and code, so ID and
 * lx are read and written directly on the field.
 */
package bczp.activity.data.bean;

public class IndustryBean {
    public int ID;
    public String IName;
    public String ICode;
    public int lx;

    public void setIName(String IName) {
        this.IName = IName;
    }

    public void setICode(String ICode) {
        this.ICode = ICode;
    }

    public String getIName() {
        return IName;
    }

    public String getICode() {
        return ICode;
    }
}
