package bczp.activity.ui.account.activity;

import android.content.Context;
import android.content.Intent;

import bczp.activity.ui.personal.setting.AppAccountActivity;

/**
 * 修改密码: the password form of AppAccountActivity. It is started without the "division" extra,
 * so the form shows the new password and its confirmation and sends Action=Password to
 * /Jw/Setting.ashx; on success the account is signed out.
 */
public class ModifyPasswordActivity extends AppAccountActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        context.startActivity(intent);
    }
}
