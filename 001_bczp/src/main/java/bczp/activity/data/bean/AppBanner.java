package bczp.activity.data.bean;

/**
 * One page of a banner: a picture (a URL, or a drawable when resUrl is not -1), the link it opens
 * and the ad's extra text.
 */
public class AppBanner {
    private String picUrl;
    private String webUrl;
    private int resUrl = -1;
    private String name;
    private String extIntro;

    public AppBanner(String picUrl, String webUrl) {
        this.picUrl = picUrl;
        this.webUrl = webUrl;
    }

    public AppBanner(String picUrl, String webUrl, int resUrl) {
        this.picUrl = picUrl;
        this.webUrl = webUrl;
        this.resUrl = resUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public int getResUrl() {
        return resUrl;
    }

    /**
     * The page's title; the banners show it when it is not null.
     */
    public String getName() {
        return name;
    }

    public String getExtIntro() {
        return extIntro;
    }

    public void setExtIntro(String extIntro) {
        this.extIntro = extIntro;
    }
}
