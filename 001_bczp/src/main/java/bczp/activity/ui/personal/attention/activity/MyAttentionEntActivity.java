/*
 * Detail screen hosting a MyAttentionEntFragment; unlike its sibling screens it uses the FULLDARK
 * status bar style, and it is opened with a plain intent through show.
 */
package bczp.activity.ui.personal.attention.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.attention.fragment.MyAttentionEntFragment;

import cn.cytaria.framework.base.BaseActivity;

public class MyAttentionEntActivity extends BaseDetailActivity {

    /**
     * No extras are added, so the fragment is created without arguments.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, MyAttentionEntActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        return MyAttentionEntFragment.newInstance();
    }

}
