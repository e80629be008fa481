/*
 * Holds the two counts UpCount and SuccessCount, with plain getters and setters and no logic.
 */
package bczp.activity.ui.common.contacts;

public class UpBackContactsBean {
    /**
     * Both counts default to zero until they are set.
     */
    private int UpCount;
    private int SuccessCount;

    public int getUpCount() {
        return UpCount;
    }

    public void setUpCount(int upCount) {
        UpCount = upCount;
    }

    public int getSuccessCount() {
        return SuccessCount;
    }

    public void setSuccessCount(int successCount) {
        SuccessCount = successCount;
    }
}
