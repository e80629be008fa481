/*
 * Opens the detail screen for one order. show stores the order number in the intent extras under
 * ARGUMENT_STRING_ORDER_NUMBER. The base activity then hosts whatever getFragment returns, here an
 * OrderDetailFragment built from the inherited mBundle.
 */
package bczp.activity.ui.personal.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.order.fragment.OrderDetailFragment;

import cn.cytaria.framework.base.BaseActivity;

public class OrderDetailActivity extends BaseDetailActivity {

    /**
     * Key used for the order number in the extras. The fragment must read it back with this same
     * key.
     */
    public static String ARGUMENT_STRING_ORDER_NUMBER = "order_number";

    public static void show(Context mContext, String order_number){
        Intent mStartIntent = new Intent(mContext,OrderDetailActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString(ARGUMENT_STRING_ORDER_NUMBER,order_number);
        mStartIntent.putExtras(mBundle);
        mContext.startActivity(mStartIntent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return OrderDetailFragment.newInstance(mBundle);
    }
}
