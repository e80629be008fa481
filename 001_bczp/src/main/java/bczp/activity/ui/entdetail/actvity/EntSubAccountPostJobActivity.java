/*
 * Hosts the job list of one sub-account. show stores entSn and the sub-account id as strings in
 * the extras, and getFragment passes mBundle to EntDetailSubAccountPostJobFragment, which fills
 * the screen under a dark full status bar.
 */
package bczp.activity.ui.entdetail.actvity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.entdetail.fragment.EntDetailSubAccountPostJobFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * description 子账号的招聘职位
 */
public class EntSubAccountPostJobActivity extends BaseDetailActivity {
    public static final String ARGUMENT_STRING_ENTSN = "entSn";
    /**
     * The stored key is "sub_account_id", not the constant's name, so readers must use this
     * constant rather than a literal.
     */
    public static final String ARGUMENT_STRING_SUB_ENTACCOUNT_ID = "sub_account_id";

    /**
     * Both ids are stored exactly as given. A null argument is stored as null under its key.
     */
    public static void show(Context context, String entSn, String sub_entAccount_id) {
        Intent intent = new Intent(context, EntSubAccountPostJobActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_ENTSN, entSn);
        bundle.putString(ARGUMENT_STRING_SUB_ENTACCOUNT_ID, sub_entAccount_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return EntDetailSubAccountPostJobFragment.newInstance(mBundle);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }
}
