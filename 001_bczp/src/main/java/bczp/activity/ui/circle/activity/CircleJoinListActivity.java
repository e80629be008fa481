/*
 * List screen hosting CircleJoinListFragment. show puts the sn, snType and name strings into the
 * bundle, and getFragment passes that bundle to the fragment.
 */
package bczp.activity.ui.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.circle.fragment.CircleJoinListFragment;

public class CircleJoinListActivity extends BaseDetailActivity {

    /**
     * These key strings are the same as those in CircleMeListActivity, so both list fragments read
     * the same names.
     */
    public static final String ARGUMENT_STRING_SN = "sn";
    public static final String ARGUMENT_STRING_SN_TYPE = "snType";
    public static final String ARGUMENT_STRING_SN_NAME = "name";

    /**
     * Null strings are stored as they are; Bundle accepts null values for putString.
     */
    public static void show(Context context, String sn, String snType, String name) {
        Intent intent = new Intent(context, CircleJoinListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(CircleJoinListActivity.ARGUMENT_STRING_SN, sn);
        bundle.putString(CircleJoinListActivity.ARGUMENT_STRING_SN_TYPE, snType);
        bundle.putString(CircleJoinListActivity.ARGUMENT_STRING_SN_NAME, name);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return CircleJoinListFragment.newInstance(mBundle);
    }

}
