// Stand-in for the ID-card reader library's USB status callback
// (com.zalratec.usbdevice.DeviceStatusCallback), which no registry serves: told when a USB device
// is attached or detached (see DeviceComm).
package com.zalratec.usbdevice;

public interface DeviceStatusCallback {

    void UsbAttach();

    void UsbDeAttach();
}
