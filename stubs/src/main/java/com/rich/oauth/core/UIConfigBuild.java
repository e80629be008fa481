// Stand-in for the one-click login SDK's auth page settings (com.rich.oauth.core.UIConfigBuild),
// which no registry serves: the Builder keeps every setting by name. The stand-in RichAuth never
// shows the auth page (see RichAuth).
package com.rich.oauth.core;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class UIConfigBuild {

    private final Map<String, Object> settings;

    private UIConfigBuild(Map<String, Object> settings) {
        this.settings = settings;
    }

    public static class Builder {

        private final Map<String, Object> s = new HashMap<>();

        private Builder put(String name, Object... values) {
            s.put(name, values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setAuthContentView(View view) { return put("authContentView", view); }

        public Builder setStatusBar(int color, boolean lightMode) { return put("statusBar", color, lightMode); }

        public Builder setOauthLogo(int resId) { return put("oauthLogo", resId); }

        public Builder setTitleTextColor(int color) { return put("titleTextColor", color); }

        public Builder setNumberColor(int color) { return put("numberColor", color); }

        public Builder setNumberSize(int size, boolean bold) { return put("numberSize", size, bold); }

        public Builder setNumberOffsetX(int x) { return put("numberOffsetX", x); }

        public Builder setNumFieldOffsetY(int y) { return put("numFieldOffsetY", y); }

        public Builder setOuathStateTextColor(int color) { return put("oauthStateTextColor", color); }

        public Builder setLoginBtnBg(int resId) { return put("loginBtnBg", resId); }

        public Builder setLoginBtnText(String text) { return put("loginBtnText", text); }

        public Builder setLoginBtnHight(int height) { return put("loginBtnHeight", height); }

        public Builder setLoginBtnWidth(int width) { return put("loginBtnWidth", width); }

        public Builder setLoginBtnTextColor(int color) { return put("loginBtnTextColor", color); }

        public Builder setLogBtnOffsetY(int y) { return put("logBtnOffsetY", y); }

        public Builder setLogBtnMarginLeft(int margin) { return put("logBtnMarginLeft", margin); }

        public Builder setProtocolSelected(boolean selected) { return put("protocolSelected", selected); }

        public Builder setProtocol(String name, String url) { return put("protocol", name, url); }

        public Builder setSecondProtocol(String name, String url) { return put("secondProtocol", name, url); }

        public Builder setPrivacyContentText(String text) { return put("privacyContentText", text); }

        public Builder setPrivacyColor(int protocolColor, int baseColor) { return put("privacyColor", protocolColor, baseColor); }

        public Builder setPrivacyOffsetY_B(int y) { return put("privacyOffsetY_B", y); }

        public Builder setPrivacyMarginLeft(int margin) { return put("privacyMarginLeft", margin); }

        public Builder setPrivacyMarginRight(int margin) { return put("privacyMarginRight", margin); }

        public Builder setPrivacyTextSize(int size) { return put("privacyTextSize", size); }

        public Builder setClauseBaseColor(int color) { return put("clauseBaseColor", color); }

        public Builder setClauseColor(int color) { return put("clauseColor", color); }

        public Builder setIsGravityCenter(boolean center) { return put("isGravityCenter", center); }

        public Builder setCheckBoxLocation(int location) { return put("checkBoxLocation", location); }

        public UIConfigBuild build() {
            // The copied settings are kept but never read, unlike the SDK's UIConfigBuild, which
            // lays out its auth page from them.
            return new UIConfigBuild(new HashMap<>(s));
        }
    }
}
