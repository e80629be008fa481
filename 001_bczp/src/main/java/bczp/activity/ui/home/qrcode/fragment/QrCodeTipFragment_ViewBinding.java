/*
 * Binds QrCodeTipFragment's view. The constructor finds the required view ll_jump_qrcode as a
 * RoundTextView and stores it in mLLJumpQrcode. unbind clears that field and the stored target,
 * and a second call throws.
 */
package bczp.activity.ui.home.qrcode.fragment;

import android.view.View;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class QrCodeTipFragment_ViewBinding implements Unbinder {
    private QrCodeTipFragment target;

    public QrCodeTipFragment_ViewBinding(QrCodeTipFragment target, View source) {
        this.target = target;

        target.mLLJumpQrcode = Utils.findRequiredViewAsType(source, R.id.ll_jump_qrcode, "field 'mLLJumpQrcode'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        QrCodeTipFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLJumpQrcode = null;
    }
}
