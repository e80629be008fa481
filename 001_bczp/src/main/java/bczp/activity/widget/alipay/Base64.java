package bczp.activity.widget.alipay;

/**
 * Base64 for the Alipay order signing: decodes the PEM body of a private key (line breaks and
 * spaces are skipped) and encodes signatures without line breaks.
 */
public final class Base64 {

    private Base64() {
    }

    public static byte[] decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
