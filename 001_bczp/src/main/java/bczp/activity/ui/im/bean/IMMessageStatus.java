/*
 * Integer codes for a message's send, transfer and playback state; UNSEND is -1 and the others run
 * from 0 to 6.
 */
package bczp.activity.ui.im.bean;

public class IMMessageStatus {

    public static final int UNSEND = -1;
    public static final int LOADING = 0;
    public static final int COMPLETED = 1;
    public static final int UPLOAD_SUCCESS = 2;
    public static final int DOWNLOAD_ERROR = 3;
    public static final int ERROR = 4;
    public static final int PLAYING = 5;
    public static final int PLAYSTOP = 6;
}
