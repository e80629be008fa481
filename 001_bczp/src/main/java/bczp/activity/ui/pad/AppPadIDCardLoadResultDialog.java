/*
 * Shows fields parsed from a pipe-separated result string: name, sex, card number and birth date,
 * taken from positions 3, 4, 6 and 7. setResult must be called before the dialog is shown, because
 * setUiBeforShow splits the string outside any try block.
 */
package bczp.activity.ui.pad;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import cn.cytaria.framework.utils.AppTimeHelper;
import cn.cytaria.framework.widget.tip.dialog.BaseAlertDialog;

import com.zalratec.usbdevice.DeviceLib;

public class AppPadIDCardLoadResultDialog extends BaseAlertDialog<AppPadIDCardLoadResultDialog> {

    private TextView mTvUserName;
    private TextView mTvUserSex;
    private TextView mTvUserBirthday;
    private TextView mTvUserCardId;
    private TextView mTvResult;

    private DeviceLib mDeviceLib;
    private String mResult;

    public AppPadIDCardLoadResultDialog(Context context) {
        super(context);
    }


    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.pad_idcard_load_result_dialog, null);
        mTvUserName = view.findViewById(R.id.tv_user_name);
        mTvUserSex = view.findViewById(R.id.tv_user_sex);
        mTvUserBirthday = view.findViewById(R.id.tv_user_birthday);
        mTvUserCardId = view.findViewById(R.id.tv_user_card_id);
        mTvResult = view.findViewById(R.id.tv_result);

        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Each field is set in its own try, so a short or malformed string leaves only that line
        // unset; a string of five parts fills name and sex but not the card number or birthday.
        String[] split = mResult.split("\\|");

        try {
            mTvUserName.setText("姓名：" + split[3]);
        } catch (Exception e){
            e.printStackTrace();
        }

        try {
            // Only the exact value "2" maps to female; any other value, including an empty field,
            // shows male.
            String sex = "2".equals(split[4]) ? "女" : "男";
            mTvUserSex.setText(String.format("性别：%s", sex));
        } catch (Exception e){
            e.printStackTrace();
        }

        try {
            mTvUserCardId.setText("社会保障号码：" + split[6]);
        } catch (Exception e){
            e.printStackTrace();
        }

        try {
            // Parses the date in one helper format and formats it in another; any exception here
            // leaves the birthday line unset.
            mTvUserBirthday.setText("出生年月：" + AppTimeHelper.date2String(
                    AppTimeHelper.string2Date(split[7], AppTimeHelper.SIMPLE_FORMAT3)
                    , AppTimeHelper.SIMPLE_FORMAT));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setResult(String result){
        this.mResult = result;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
