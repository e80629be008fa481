// Stand-in for the ID-card reader library's USB link (com.zalratec.usbdevice.DeviceComm), which no
// registry serves. The reader speaks a vendor protocol over the vendor's USB driver, neither of
// which can be had, so no reader is ever found: open() answers false, and send/receive answer -1
// (nothing sent or received). With a DeviceStatusCallback it listens for Android's USB
// attach/detach broadcasts and reports them (UsbAttach/UsbDeAttach) until close().
package com.zalratec.usbdevice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;

public class DeviceComm {

    private final Context mContext;
    private BroadcastReceiver mUsbReceiver;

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

    /** No reader can be driven here: always false. */
    public boolean open(int deviceType) {
        return false;
    }

    public void close() {
        if (mUsbReceiver != null) {
            try {
                mContext.unregisterReceiver(mUsbReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            mUsbReceiver = null;
        }
    }

    /** Nothing is sent without a reader: -1. */
    public int send(byte[] data, int length) {
        return -1;
    }

    /** Nothing is received without a reader: -1, and data is left as it is. */
    public int receive(byte[] data, int length) {
        return -1;
    }
}
