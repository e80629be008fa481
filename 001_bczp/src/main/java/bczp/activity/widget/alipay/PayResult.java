/*
 * The constructor splits the raw text on ";" and assigns each part by its key prefix. valueOf
 * takes the text between "key={" and the part's last "}". Empty input leaves all three fields
 * null, which toString prints as "null".
 */
package bczp.activity.widget.alipay;

import android.text.TextUtils;

/**
 * The result text Alipay's PayTask.pay returns, in the form
 * "resultStatus={9000};memo={...};result={...}". resultStatus 9000 is a success, 8000 a payment
 * still being confirmed.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // Must be tested before "result", because "resultStatus" also starts with "result".
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        int end = part.lastIndexOf("}");
        // For "resultStatus={9000}" the prefix has length 14, start is 0 and end is 18, giving
        // "9000". A part without the prefix or its closing brace gives "".
        if (start < 0 || end < start + prefix.length()) {
            return "";
        }
        return part.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
