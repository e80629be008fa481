/*
 * Opens a detail screen that hosts EntDetailLiveListFragment for one enterprise serial number. It
 * uses the framework's BaseDetailActivity and a full-dark status bar.
 */
package bczp.activity.ui.entdetail.actvity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.ui.entdetail.fragment.EntDetailLiveListFragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;

public class EntDetailLiveListActivity extends BaseDetailActivity {

    /**
     * The extra key equals the constant's own name, not the "entSn" key that
     * EntAccountPostJobActivity uses, so the live list fragment must read this key.
     */
    public final static String ARGUMENT_STRING_ENTSN = "ARGUMENT_STRING_ENTSN";

    public static void show(Context context, String entSn) {
        Intent intent = new Intent(context, EntDetailLiveListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_ENTSN, entSn);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return EntDetailLiveListFragment.newInstance(mBundle);
    }


}
