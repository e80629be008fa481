/*
 * A minimal playback contract: load a path, start, seek, stop, and query playing state, duration
 * and position.
 */
package bczp.activity.ui.im.widget.voice;

public interface iPlayer {
    void start(int duration);

    void seekTo(int msec);

    void stop();

    boolean isPlaying();

    long getDuration();

    void setDataSource(String path);

    long getCurrentPosition();

}
