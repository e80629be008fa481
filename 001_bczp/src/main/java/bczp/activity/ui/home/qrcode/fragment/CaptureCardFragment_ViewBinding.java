/*
 * Binds CaptureCardFragment's view. The constructor finds the required view with id iv_qr_image in
 * the given root and stores it in the fragment's imageView field. unbind clears that field and the
 * stored target, and a second call throws.
 */
package bczp.activity.ui.home.qrcode.fragment;

import android.view.View;
import android.widget.ImageView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CaptureCardFragment_ViewBinding implements Unbinder {
    private CaptureCardFragment target;

    public CaptureCardFragment_ViewBinding(CaptureCardFragment target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_qr_image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CaptureCardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
