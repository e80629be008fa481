// Stand-in for the ID-card reader library's photo decoder (com.zalratec.usbdevice.BmpDecoder),
// which no registry serves. It decodes the bytes given when they are a plain image format Android
// reads (BMP, PNG, JPEG, GIF, WebP); the card's own compressed photo format (WLT) needs the
// vendor's native decoder, which can't be had, so for it, like for anything else, it gives null.
package com.zalratec.usbdevice;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BmpDecoder {

    public static Bitmap decode(byte[] data) {
        if (data == null || data.length == 0) return null;
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
