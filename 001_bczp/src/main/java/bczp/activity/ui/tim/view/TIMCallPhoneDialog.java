/*
 * Confirmation dialog shown before dialing a contact. setTIMCallPhone decrypts the mobile number,
 * setUiBeforShow writes it into the phone view, and confirming posts a call statistic for
 * getEntSn() before opening the system dialer. setTIMCallPhone must be called before the dialog is
 * shown, or no number is displayed and the confirm handler hits a null mTIMCallPhone.
 */
package bczp.activity.ui.tim.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.tim.TIMApi;
import bczp.activity.ui.tim.data.TIMCallPhone;
import bczp.activity.utils.EncryptUtil;

import cn.cytaria.framework.widget.tip.dialog.BaseAlertDialog;

public class TIMCallPhoneDialog extends BaseAlertDialog<TIMCallPhoneDialog> {
    private TextView mLLActionCancel, mLLActionAgree;
    private TextView mPhone;
    String mPhoneNumber;
    private Activity mActivity;
    private TIMCallPhone mTIMCallPhone;

    /**
     * Decrypts at once, so a null argument throws here rather than when shown.
     */
    public void setTIMCallPhone(TIMCallPhone TIMCallPhone) {
        mTIMCallPhone = TIMCallPhone;
        mPhoneNumber = EncryptUtil.decryptDES(mTIMCallPhone.getMobile());
    }

    public TIMCallPhone getTIMCallPhone() {
        return mTIMCallPhone;
    }

    public TIMCallPhoneDialog(Activity context) {
        super(context);
        this.mActivity = context;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.tim_call_phone_dialog, null);
        mPhone = (TextView) view.findViewById(R.id.tv_phone);
        mLLActionCancel = (TextView) view.findViewById(R.id.ll_action_cancel);
        mLLActionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TIMCallPhoneDialog.this.dismiss();
            }
        });
        mLLActionAgree = (TextView) view.findViewById(R.id.ll_action_agree);
        mLLActionAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TIMApi.postCallStatistical(TIMCallPhoneDialog.this.mTIMCallPhone.getEntSn());
                // Dials the text shown in the view, which after setUiBeforShow equals
                // mPhoneNumber. ACTION_DIAL only opens the dialer prefilled; it does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone.getText().toString()));
                // NEW_TASK lets the dialer start as its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intent);
            }
        });
        return view;

    }

    @Override
    public void setUiBeforShow() {
        mPhone.setText(mPhoneNumber);
    }
}
