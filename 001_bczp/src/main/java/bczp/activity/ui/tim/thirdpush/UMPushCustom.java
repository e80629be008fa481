/*
 * Plain holder for a push message's custom payload: five string fields with getters and setters
 * and no validation, so any field not set stays null.
 */
package bczp.activity.ui.tim.thirdpush;

/**
 * Fields are package-private with capitalized names, so classes in this package can read them
 * directly, bypassing the getters.
 */
public class UMPushCustom {

    // 打开网页或图片详情
    String Url;
    // 行为类型
    String Action;
    // 扩展参数
    String ExtParams;
    // 扩展对象
    String ExtObject;
    //统计扩展 特殊上报
    String ExtStatisticalId;

    public String getExtStatisticalId() {
        return ExtStatisticalId;
    }

    public void setExtStatisticalId(String extStatisticalId) {
        ExtStatisticalId = extStatisticalId;
    }

    public String getAction() {
        return Action;
    }

    public String getUrl() {
        return Url;
    }

    public String getExtParams() {
        return ExtParams;
    }

    public String getExtObject() {
        return ExtObject;
    }

    public void setAction(String action) {
        Action = action;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public void setExtParams(String extParams) {
        ExtParams = extParams;
    }

    public void setExtObject(String extObject) {
        ExtObject = extObject;
    }
}
