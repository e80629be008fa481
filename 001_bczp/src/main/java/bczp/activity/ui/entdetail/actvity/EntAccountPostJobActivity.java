/*
 * Opens a detail screen with a full-dark status bar that hosts EntPostJobFragment for one
 * enterprise serial number, passed as an extra under the entSn key.
 */
package bczp.activity.ui.entdetail.actvity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.entdetail.fragment.EntPostJobFragment;

import cn.cytaria.framework.base.BaseActivity;

public class EntAccountPostJobActivity extends BaseDetailActivity {


    public static final String ARGUMENT_STRING_ENTSN = "entSn";

    public static void show(Context context, String entSn) {
        Intent intent = new Intent(context, EntAccountPostJobActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_ENTSN, entSn);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Launches through the fragment, which must be attached: the Intent is built from
     * fragment.getContext(), and that must not be null.
     */
    public static void show(Fragment fragment, String entSn) {
        Intent intent = new Intent(fragment.getContext(), EntAccountPostJobActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_ENTSN, entSn);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }


    /**
     * Builds the hosted fragment from the base class's mBundle. The fragment is expected to read
     * the entSn value there.
     */
    @Override
    public Fragment getFragment() {
        return EntPostJobFragment.newInstance(this.mBundle);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }
}
