/*
 * Shows a phone number in a dialog: setPhone stores the text and setUiBeforShow copies it into the
 * view, so setPhone must be called before the dialog is shown.
 */
package bczp.activity.ui.pad;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import cn.cytaria.framework.widget.tip.dialog.BaseAlertDialog;

public class AppPadIDCardPhoneDialog extends BaseAlertDialog<AppPadIDCardPhoneDialog> {
    private TextView mPhone;
    String mPhoneNumber;

    public AppPadIDCardPhoneDialog(Context context) {
        super(context);

    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.pad_idcard_phone_dialog, null);
        mPhone = view.findViewById(R.id.tv_phone);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        mPhone.setText(mPhoneNumber);
    }

    public void setPhone(String phone) {
        this.mPhoneNumber = phone;
    }
}
