/*
 * Carries a position, plus a jobkind that stays null unless it is set.
 */
package bczp.activity.data.event;

/**
 * 消息主题
 */

public class MessageEvent {

    public int position;
    public String jobkind;

    public MessageEvent(int position) {
        this.position = position;
    }

    /**
     * Returns this so that setting chains onto construction, as in new
     * MessageEvent(2).setjobkind(kind).
     */
    public MessageEvent setjobkind(String jobkind) {
        this.jobkind = jobkind;
        return this;
    }
}
