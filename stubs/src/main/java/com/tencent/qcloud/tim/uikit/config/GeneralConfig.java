// Stand-in for the legacy TUIKit (com.tencent.qcloud.tim.uikit.config): general switches; read
// receipts are not shown (there is no other client to read).
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {

    private boolean showRead;

    public boolean isShowRead() {
        return showRead;
    }
}
