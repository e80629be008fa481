// Stands in for the card reader library's vendor native library (readerapi, loaded by
// com.zalratec.usbdevice.DeviceLib), which no registry serves and Robolectric can't load; it is
// registered for the tests in robolectric.properties.
package cardreaderstandin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.Charset;

/**
 * Robolectric shadow of com.zalratec.usbdevice.DeviceLib. The static initializer is skipped (it
 * loads the native library and fills the nation names, which the app never reads). The
 * social-security card read is native too: it answers from the setting "app.sicard" (the reader's
 * '|'-separated text) as a reader with that card on it would, and reports no card (-1) without it.
 * ID cards are read over DeviceComm (its stand-in in stubs/src/main/java, setting "app.idcard").
 */
@Implements(value = com.zalratec.usbdevice.DeviceLib.class, isInAndroidSdk = false)
public class ShadowDeviceLib {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected int iReadSSSECardTY(byte mode, byte[] data) {
        String text = System.getProperty("app.sicard");
        if (text == null || text.isEmpty()) {
            return -1;
        }
        byte[] bytes = text.getBytes(Charset.forName("GBK"));
        System.arraycopy(bytes, 0, data, 0, Math.min(bytes.length, data.length));
        return 0;
    }
}
