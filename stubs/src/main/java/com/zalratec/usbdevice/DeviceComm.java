// Stand-in for the ID-card reader library's USB link (com.zalratec.usbdevice.DeviceComm), which no
// registry serves. The reader speaks a vendor protocol over the vendor's USB driver, neither of
// which can be had. Here the reader and the card on it come from a setting, as the phone's place
// does for the location stand-in:
//   System property "app.idcard" = "name,sex,nation,birth,address,idNo"
//   e.g. -Dapp.idcard=王芳,2,01,19950312,吉林省长春市朝阳区人民大街1号,220102199503120023
// (sex 1 男 / 2 女, nation code, birth yyyyMMdd). With the setting, open() finds a reader, and it
// answers DeviceLib's second-generation ID card commands as a reader with that card on it does:
// request (0xB0) and select (0xB1) succeed, and reading (0xB4) gives the card's 256 bytes of text
// (UTF-16LE fields at their places) and 1024 bytes of photo (empty: its WLT format needs the
// vendor's decoder), in 33-byte packets (status at [3], length at [4..5], data from [6], then from
// [2] in the packets that follow). Any other command is answered with an error status. Without
// the setting no reader is found: open() answers false, and send/receive answer -1. With a
// DeviceStatusCallback it listens for Android's USB attach/detach broadcasts and reports them
// (UsbAttach/UsbDeAttach) until close().
package com.zalratec.usbdevice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

public class DeviceComm {

    /** The setting the card on the reader is read from (see the header). */
    public static final String CARD_PROPERTY = "app.idcard";

    private static final int PACKET = 33;

    private final Context mContext;
    private BroadcastReceiver mUsbReceiver;
    private boolean mOpen;
    /** Answers to the last command, one packet each, in order. */
    private final Deque<byte[]> mAnswers = new ArrayDeque<>();

    public DeviceComm(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public DeviceComm(Context context, final DeviceStatusCallback callback) {
        this(context);
        if (callback != null) {
            mUsbReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
                        callback.UsbAttach();
                    } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
                        callback.UsbDeAttach();
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            mContext.registerReceiver(mUsbReceiver, filter);
        }
    }

    /** A reader is found only when the setting names a card. */
    public boolean open(int deviceType) {
        mOpen = card() != null;
        return mOpen;
    }

    public void close() {
        mOpen = false;
        mAnswers.clear();
        if (mUsbReceiver != null) {
            try {
                mContext.unregisterReceiver(mUsbReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            mUsbReceiver = null;
        }
    }

    /** Takes a command frame (its command byte at [6]) and prepares the answer; -1 without a reader. */
    public int send(byte[] data, int length) {
        if (!mOpen) {
            return -1;
        }
        mAnswers.clear();
        String[] card = card();
        int command = data.length > 6 ? data[6] & 0xFF : -1;
        if (card == null) {
            mAnswers.add(status(1));
        } else if (command == 0xB0 || command == 0xB1) {
            mAnswers.add(status(0));
        } else if (command == 0xB4) {
            answerCard(card);
        } else {
            mAnswers.add(status(1));
        }
        return length;
    }

    /** Gives the next answer packet; -1 without a reader or an answer. */
    public int receive(byte[] data, int length) {
        byte[] packet = mOpen ? mAnswers.poll() : null;
        if (packet == null) {
            return -1;
        }
        System.arraycopy(packet, 0, data, 0, Math.min(packet.length, data.length));
        return PACKET;
    }

    private static byte[] status(int status) {
        byte[] packet = new byte[PACKET];
        packet[1] = 2;
        packet[3] = (byte) status;
        return packet;
    }

    /** The card's 1280 bytes: the first packet holds 27 of them, each following packet 31. */
    private void answerCard(String[] card) {
        byte[] text = new byte[256];
        put(text, 0, 30, card[0]);
        put(text, 30, 2, card[1]);
        put(text, 32, 4, card[2]);
        put(text, 36, 16, card[3]);
        put(text, 52, 70, card[4]);
        put(text, 122, 36, card[5]);
        byte[] all = Arrays.copyOf(text, 256 + 1024);
        byte[] first = new byte[PACKET];
        first[1] = (byte) 0x82;
        first[4] = (byte) (all.length % 256);
        first[5] = (byte) (all.length / 256);
        System.arraycopy(all, 0, first, 6, 27);
        mAnswers.add(first);
        for (int at = 27; at < all.length; at += 31) {
            byte[] next = new byte[PACKET];
            System.arraycopy(all, at, next, 2, Math.min(31, all.length - at));
            mAnswers.add(next);
        }
    }

    /** A field in UTF-16LE, padded with spaces as the card's fields are. */
    private static void put(byte[] into, int at, int size, String value) {
        Arrays.fill(into, at, at + size, (byte) 0);
        for (int i = 0; i + 1 < size; i += 2) {
            into[at + i] = ' ';
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_16LE);
        System.arraycopy(bytes, 0, into, at, Math.min(bytes.length, size));
    }

    /** The card's six fields from the setting, or null when there is none. */
    private static String[] card() {
        String value = System.getProperty(CARD_PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String[] parts = value.split(",", -1);
        return parts.length < 6 ? null : parts;
    }
}
