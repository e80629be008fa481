/*
 * Screen that hosts MyConnectionFragment inside BaseDetailActivity. The static show method starts
 * it from any Context with an Intent that has no extras, and getFragment returns a new fragment
 * instance each time it is called.
 */
package bczp.activity.ui.circle.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.circle.fragment.MyConnectionFragment;

/**
 * Describe  我的好友
 */
public class MyConnectionActivity extends BaseDetailActivity {

    public static void show(Context context) {
        Intent intent = new Intent(context, MyConnectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return MyConnectionFragment.newInstance();
    }
}
