/*
 * Holds the video ID, JwSn and device values for a lesson log request, each set through a plain
 * setter.
 */
package bczp.activity.ui.lesson;

public class LessonLogRequest {

    public String VideoID;

    public String JwSn;

    public String Device;

    public void setVideoID(String videoID) {
        VideoID = videoID;
    }

    public void setDevice(String device) {
        Device = device;
    }

    public void setJwSn(String jwSn) {
        JwSn = jwSn;
    }
}
