/*
 * Holds an anonymous display name and photo as a mutable pair of strings; both stay null until
 * their setters run, and neither setter checks its value.
 */
package bczp.activity.ui.circle.bean;

public class CircleAnonymousUserBean {
    private String AnonymousName;
    private String AnonymousPhoto;

    public String getAnonymousName() {
        return AnonymousName;
    }

    public void setAnonymousName(String anonymousName) {
        AnonymousName = anonymousName;
    }

    public String getAnonymousPhoto() {
        return AnonymousPhoto;
    }

    public void setAnonymousPhoto(String anonymousPhoto) {
        AnonymousPhoto = anonymousPhoto;
    }
}
