// Stand-in for iFlytek speech's init listener (com.iflytek.cloud.InitListener), which no registry
// serves: told the outcome of SpeechRecognizer.createRecognizer (the app passes none).
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
