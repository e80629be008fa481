/*
 * Starts the multi-account linking screen from one of three entry points and hands the inherited
 * mBundle to LoginMultiAccountFragment. The extras present tell the flows apart: phone plus code,
 * phone plus code plus a new password, or a one-key token plus carrier.
 */
package bczp.activity.ui.login.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.login.fragment.LoginMultiAccountFragment;

/**
 * @brief 多账号关联
 *
 */

public class LoginMultiAccountActivity extends BaseDetailActivity {

    /**
     * These are the extra keys. Each launch sets only the subset that its show method writes, so
     * the fragment has to tolerate the other keys being absent.
     */
    public static final String ARGUMENT_STRING_PHONE = "phone";
    public static final String ARGUMENT_STRING_TOKEN = "token";
    public static final String ARGUMENT_STRING_CODE = "code";
    public static final String ARGUMENT_STRING_NEW_PWD = "new_pwd";
    public static final String ARGUMENT_STRING_CARRIER = "carrier";

    public static void show(Context context, String phone, String verCode) {
        Intent intent = new Intent(context, LoginMultiAccountActivity.class);
        intent.putExtra(ARGUMENT_STRING_PHONE, phone);
        intent.putExtra(ARGUMENT_STRING_CODE, verCode);
        context.startActivity(intent);
    }

    /**
     * The one-key variant adds FLAG_ACTIVITY_NEW_TASK so it can start from a non-Activity context,
     * while the two show overloads add no flags.
     */
    public static void showOneKey(Context context, String token, String carrier){
        Intent intent = new Intent(context, LoginMultiAccountActivity.class);
        intent.putExtra(ARGUMENT_STRING_TOKEN, token);
        intent.putExtra(ARGUMENT_STRING_CARRIER,carrier);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as the phone-and-code show, with the new password added under ARGUMENT_STRING_NEW_PWD.
     */
    public static void show(Context context, String phone, String verCode, String newPwd) {
        Intent intent = new Intent(context, LoginMultiAccountActivity.class);
        intent.putExtra(ARGUMENT_STRING_PHONE, phone);
        intent.putExtra(ARGUMENT_STRING_CODE, verCode);
        intent.putExtra(ARGUMENT_STRING_NEW_PWD, newPwd);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return LoginMultiAccountFragment.newInstance(mBundle);
    }

}
