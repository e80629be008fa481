// Stand-in for iFlytek speech's parameter names (com.iflytek.cloud.SpeechConstant), which no
// registry serves.
package com.iflytek.cloud;

public class SpeechConstant {

    public static final String DOMAIN = "domain";
    public static final String LANGUAGE = "language";
    public static final String ACCENT = "accent";
    public static final String VAD_BOS = "vad_bos";
    public static final String VAD_EOS = "vad_eos";
    public static final String ASR_PTT = "asr_ptt";
    public static final String RESULT_TYPE = "result_type";
}
