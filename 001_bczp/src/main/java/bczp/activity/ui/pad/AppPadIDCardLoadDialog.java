/*
 * Shows an animated waiting dialog that opens a USB card device and polls it once a second through
 * a Handler until a read returns 0. setUiBeforShow opens the device and schedules the first poll.
 * Each poll either decodes the bytes and hands the text to the listener, or schedules the next
 * poll. dismiss stops polling and closes the device, and a successful read always dismisses the
 * dialog.
 */
package bczp.activity.ui.pad;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import bczp.activity.App;
import bczp.activity.R;

import cn.cytaria.framework.widget.tip.dialog.BaseAlertDialog;

import com.bumptech.glide.Glide;
import com.zalratec.usbdevice.DeviceLib;
import com.zalratec.usbdevice.DeviceStatusCallback;

import java.io.UnsupportedEncodingException;

/**
 * des:读卡等待框，每秒轮询读取一次社保卡
 */
public class AppPadIDCardLoadDialog extends BaseAlertDialog<AppPadIDCardLoadDialog> {
    private DeviceLib mDeviceLib;
    onCardLoadListener mOnCardLoadListener;

    /**
     * Each run schedules at most one further poll, so the poll started in setUiBeforShow forms a
     * single chain.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only the part of the 2048-byte buffer before the first NUL is decoded as GBK.
            byte[] bufInfo = new byte[2048];
            int read = mDeviceLib.iReadSiCard((byte) 0x11, bufInfo);
            // A return of 0 counts as success; any other value retries after 1000 ms.
            if(read == 0){
                int len = 0;
                while (len < bufInfo.length && bufInfo[len] != 0) {
                    len++;
                }
                try {
                    if (mOnCardLoadListener != null){
                        mOnCardLoadListener.onSucess(new String(bufInfo, 0, len, "gbk"));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } finally {
                    // In finally, so the dialog closes and the device is released even when no
                    // listener is set or decoding fails.
                    AppPadIDCardLoadDialog.this.dismiss();
                }
            } else {
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    public AppPadIDCardLoadDialog(Context context) {
        super(context);
    }


    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.pad_idcard_load_dialog, null);
        ImageView ivLoad = view.findViewById(R.id.iv_pad_idcard_load_bg);
        Glide.with(mContext).asGif().load(R.drawable.ic_pad_idcard_load_bg).into(ivLoad);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        mDeviceLib = new DeviceLib(App.getContext(), new DeviceStatusCallback() {
            @Override
            public void UsbAttach() {

            }

            @Override
            public void UsbDeAttach() {

            }
        });
        mDeviceLib.openDevice(101);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears pending polls so that no later handler run reads from the closed device.
        mHandler.removeCallbacksAndMessages(null);
        if (mDeviceLib != null) {
            mDeviceLib.closeDevice();
        }
    }

    public interface onCardLoadListener {
        void onSucess(String result);
    }

    public void setOnCardLoadListener(onCardLoadListener listener) {
        this.mOnCardLoadListener = listener;
    }

}
