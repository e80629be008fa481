/*
 * Hosts OrderUnPayFragment on its own full screen, started with a plain intent that carries no
 * extras.
 */
package bczp.activity.ui.personal.order.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.order.fragment.OrderUnPayFragment;

public class OrderUnPayActivity extends BaseDetailActivity {

    public static void show(Context mContext){
        mContext.startActivity(new Intent(mContext,OrderUnPayActivity.class));
    }

    @Override
    public Fragment getFragment() {
        return OrderUnPayFragment.newInstance();
    }

}
