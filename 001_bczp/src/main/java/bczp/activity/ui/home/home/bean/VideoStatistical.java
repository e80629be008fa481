/*
 * Holds four strings for one video record: a video ID, JwSn, a device string and an IP. Each field
 * stays null until its setter is called.
 */
package bczp.activity.ui.home.home.bean;

public class VideoStatistical {
    private String VideoID;
    private String JwSn;
    private String Device;
    private String IP;

    public String getVideoID() {
        return VideoID;
    }

    public void setVideoID(String videoId) {
        VideoID = videoId;
    }

    public String getJwSn() {
        return JwSn;
    }

    public void setJwSn(String jwSn) {
        JwSn = jwSn;
    }

    public String getDevice() {
        return Device;
    }

    public void setDevice(String device) {
        Device = device;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String ip) {
        IP = ip;
    }
}
