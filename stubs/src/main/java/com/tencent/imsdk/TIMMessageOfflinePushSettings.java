// Stand-in for the Tencent IM SDK's legacy API (com.tencent.imsdk): the offline push text of a
// message. There is no push server here; the settings are only kept on the message.
package com.tencent.imsdk;

public class TIMMessageOfflinePushSettings {

    private String descr;
    private byte[] ext;
    private IOSSettings iosSettings;
    private AndroidSettings androidSettings;

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public void setIosSettings(IOSSettings iosSettings) {
        this.iosSettings = iosSettings;
    }

    public void setAndroidSettings(AndroidSettings androidSettings) {
        this.androidSettings = androidSettings;
    }

    public static class IOSSettings {
        private String title;

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class AndroidSettings {
        private String title;

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
