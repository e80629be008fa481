/*
 * Holds the single activity-message push flag that the notify settings screen reads to set its
 * toggle.
 */
package bczp.activity.ui.personal.setting;

public class AppSettingNotify {
    public boolean IsPushActivityMessage;

    public boolean isPushActivityMessage() {
        return IsPushActivityMessage;
    }

    public void setPushActivityMessage(boolean pushActivityMessage) {
        IsPushActivityMessage = pushActivityMessage;
    }
}
