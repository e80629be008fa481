/*
 * Holds a theme's name, skin URL and expiry as strings that Gson reads from ThemeName,
 * ThemeSkinUrl and ThemeExpireDate, each null when its key is absent. The expiry is never parsed
 * here, so comparing it with the current time falls to callers.
 */
package bczp.activity.data.bean;

import com.google.gson.annotations.SerializedName;

public class AppThemeInfo {

    @SerializedName("ThemeName")
    private String mThemeName;
    @SerializedName("ThemeSkinUrl")
    private String mThemeSkinUrl;
    @SerializedName("ThemeExpireDate")
    private String mThemeExpireDate;

    public String getThemeName() {
        return mThemeName;
    }

    public void setThemeName(String themeName) {
        mThemeName = themeName;
    }

    public String getThemeSkinUrl() {
        return mThemeSkinUrl;
    }

    public void setThemeSkinUrl(String themeSkinUrl) {
        mThemeSkinUrl = themeSkinUrl;
    }

    public String getThemeExpireDate() {
        return mThemeExpireDate;
    }

    public void setThemeExpireDate(String themeExpireDate) {
        mThemeExpireDate = themeExpireDate;
    }
}
