/*
 * Pairs an int code with any payload, and obtain() always allocates a new instance.
 */
package bczp.activity.ui.im.widget.voice;

public class AudioStateMessage {

    public int what;
    public Object obj;

    public static AudioStateMessage obtain() {
        return new AudioStateMessage();
    }
}
