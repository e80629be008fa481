package bczp.activity.ui.tim.thirdpush;

/**
 * The Umeng push message a notification click carries (the intent's "body" extra): its body's
 * custom field holds the app's own push data.
 */
public class UMPushParseObject {

    private Body body;

    public Body getBody() {
        return body;
    }

    public static class Body {

        private String custom;

        public String getCustom() {
            return custom;
        }
    }
}
