/*
 * Hosts SelectAddressFragment as a detail screen, launched for a result from a fragment. The
 * caller's five string values are packed into the intent extras under the keys declared here.
 * getFragment hands the base class's mBundle to the fragment, and the result returns to the
 * launching fragment with the given request code.
 */
package cn.cytaria.framework.select.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.BaseDetailActivity;
import cn.cytaria.framework.select.fragment.SelectAddressFragment;

/**
 * 选择地址
 */
public class SelectAddressActivity extends BaseDetailActivity {
    /**
     * Keys under which show stores the caller's values.
     */
    public static final String ARGUMENT_STRING_LIVE_CODE = "live_code";
    public static final String ARGUMENT_STRING_LIVE_VALUE = "live_value";
    public static final String ARGUMENT_STRING_ADDRESS_CODE = "address_code";
    public static final String ARGUMENT_STRING_ADDRESS_VALUE = "address_value";
    public static final String ARGUMENT_STRING_LOCATION_CODE = "location_code";

    public static void show(Fragment fragment, int requestCode, String liveCode, String liveValue, String addressCode, String addressValue) {
        // Short form for callers without a location code. It passes an empty string, so the
        // location key is still written.
        show(fragment, requestCode, liveCode, liveValue, addressCode, addressValue, "");
    }

    public static void show(Fragment fragment, int requestCode, String liveCode, String liveValue, String addressCode, String addressValue, String locationCode) {
        Intent intent = new Intent(fragment.getContext(), SelectAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_LIVE_CODE, liveCode);
        bundle.putString(ARGUMENT_STRING_LIVE_VALUE, liveValue);
        bundle.putString(ARGUMENT_STRING_ADDRESS_CODE, addressCode);
        bundle.putString(ARGUMENT_STRING_ADDRESS_VALUE, addressValue);
        bundle.putString(ARGUMENT_STRING_LOCATION_CODE, locationCode);
        intent.putExtras(bundle);
        // The activity is started from the fragment rather than its activity, so the result
        // reaches that fragment's onActivityResult with requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        // Called by the base class to build the content, passing mBundle to the fragment
        // unchanged.
        return SelectAddressFragment.newInstance(mBundle);
    }
}
