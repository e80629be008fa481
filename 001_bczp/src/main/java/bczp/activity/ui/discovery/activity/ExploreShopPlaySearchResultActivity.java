/*
 * Opens the explore-shop search result screen for a keyword, using the TRANSPARENTDARK status bar
 * style, and passes the inherited mBundle to ExploreShopPlaySearchResultFragment.
 */
package bczp.activity.ui.discovery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.discovery.fragment.ExploreShopPlaySearchResultFragment;

import cn.cytaria.framework.base.BaseActivity;

/**
 * 探店搜索结果
 */
public class ExploreShopPlaySearchResultActivity extends BaseDetailActivity {

    /**
     * Holds the same string, "video_keyword", as the keyword key in ExploreShopPlayListActivity.
     */
    public static final String ARGUMENT_STRING_KEYWORD = "video_keyword";

    public static void show(Context context, String keyword) {
        Intent intent = new Intent(context, ExploreShopPlaySearchResultActivity.class);
        Bundle bundle = new Bundle();
        // A null keyword is stored as null under the key.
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
        return ExploreShopPlaySearchResultFragment.newInstance(mBundle);
    }
}
