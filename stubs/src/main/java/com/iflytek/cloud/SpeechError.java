// Stand-in for iFlytek speech's error (com.iflytek.cloud.SpeechError), which no registry serves:
// an error code and its description (the message).
package com.iflytek.cloud;

public class SpeechError extends Exception {

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
