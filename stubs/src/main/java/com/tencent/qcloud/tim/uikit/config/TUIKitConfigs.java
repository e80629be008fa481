// Stand-in for the legacy TUIKit (com.tencent.qcloud.tim.uikit.config): the process-wide settings.
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {

    private static final TUIKitConfigs INSTANCE = new TUIKitConfigs();

    /**
     * Only general switches, unlike TUIKit's fuller configs.
     */
    private final GeneralConfig mGeneralConfig = new GeneralConfig();

    private TUIKitConfigs() {
    }

    public static TUIKitConfigs getConfigs() {
        return INSTANCE;
    }

    public GeneralConfig getGeneralConfig() {
        return mGeneralConfig;
    }
}
