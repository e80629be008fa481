// Stand-in for iFlytek speech's recognition result (com.iflytek.cloud.RecognizerResult), which no
// registry serves: the result text in the requested format (JSON here).
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
