/*
 * Shows a tip page whose button opens CaptureActivity. initView attaches the click handler once
 * the qrcode_tip_fragment layout is bound.
 */
package bczp.activity.ui.home.qrcode.fragment;

import android.os.Bundle;
import android.view.View;

import bczp.activity.R;
import bczp.activity.ui.home.qrcode.CaptureActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseTitleFragment;

import com.flyco.roundview.RoundTextView;

public class QrCodeTipFragment extends BaseTitleFragment {
    @BindView(R.id.ll_jump_qrcode)
    RoundTextView mLLJumpQrcode;

    public static QrCodeTipFragment newInstance() {
        Bundle bundle = new Bundle();
        QrCodeTipFragment fragment = new QrCodeTipFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // getActivity() is read when the click happens, so the click needs the fragment to still
        // be attached then.
        mLLJumpQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaptureActivity.show(getActivity());
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.qrcode_tip_fragment;
    }
}
