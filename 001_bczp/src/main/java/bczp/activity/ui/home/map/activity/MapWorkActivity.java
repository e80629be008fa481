/*
 * Opens the map work screen with a search keyword put in the extras under ARGUMENT_STRING_KEYWORD,
 * then shows a MapWorkFragment built from mBundle under a transparent-dark status bar.
 */
package bczp.activity.ui.home.map.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.home.map.fragment.MapWorkFragment;

import cn.cytaria.framework.base.BaseActivity;

public class MapWorkActivity extends BaseDetailActivity {
    public static final String ARGUMENT_STRING_KEYWORD = "keyword";

    /**
     * A null keyword is still stored under the key; the screen is started without asking for a
     * result.
     */
    public static void show(Context context, String keyword) {
        Intent intent = new Intent(context, MapWorkActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_KEYWORD, keyword);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return MapWorkFragment.newInstance(mBundle);
    }
}
