/*
 * Detail screen that shows a MyAttentionEntJobFragment under the TRANSPARENTDARK status bar style,
 * started through show with a plain intent.
 */
package bczp.activity.ui.personal.attention.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.personal.attention.fragment.MyAttentionEntJobFragment;

import cn.cytaria.framework.base.BaseActivity;

public class MyAttentionEntJobActivity extends BaseDetailActivity {

    /**
     * Any Context works here; the intent carries no extras, and newInstance takes no arguments
     * either.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, MyAttentionEntJobActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return MyAttentionEntJobFragment.newInstance();
    }

}
