/*
 * Opens the detail screen for an unpaid order. show puts the whole OrderLog object into the extras
 * as a Serializable, and getFragment passes the inherited mBundle to OrderUnPayDetailFragment.
 */
package bczp.activity.ui.personal.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.data.bean.OrderLog;
import bczp.activity.ui.personal.order.fragment.OrderUnPayDetailFragment;

import cn.cytaria.framework.base.BaseActivity;

public class OrderUnpayDetailActivity extends BaseDetailActivity {

    /**
     * The extras key is OrderLog's canonical class name, so renaming or moving that class changes
     * the key on both sides at once.
     */
    public static String ARGUMENT_CLASS_ORDER_LOG = OrderLog.class.getCanonicalName();

    public static void show(Context mContext, OrderLog mData){
        Intent mStartIntent = new Intent(mContext, OrderUnpayDetailActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(ARGUMENT_CLASS_ORDER_LOG,mData);
        mStartIntent.putExtras(mBundle);
        mContext.startActivity(mStartIntent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return OrderUnPayDetailFragment.newInstance(mBundle);
    }
}
