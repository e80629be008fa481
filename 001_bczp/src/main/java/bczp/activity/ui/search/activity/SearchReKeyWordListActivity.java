/*
 * Keyword suggestion screen opened for a result from either a Fragment or an Activity. The typed
 * keyword travels in the launch bundle under ARGUMENT_STRING_SERARCH_KEYWORD and reaches
 * SearchReKeyWordListFragment through mBundle in getFragment. Opening and finishing both pass 0, 0
 * to overridePendingTransition, so the screen appears and disappears without animation.
 */
package bczp.activity.ui.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.search.fragment.SearchReKeyWordListFragment;

import cn.cytaria.framework.base.BaseActivity;

public class SearchReKeyWordListActivity extends BaseDetailActivity {
    public static final String ARGUMENT_STRING_SERARCH_KEYWORD = "search_keyword";

    public static void show(Fragment fragment, int requestCode, String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_SERARCH_KEYWORD, keyword);
        Intent intent = new Intent(fragment.getContext(), SearchReKeyWordListActivity.class);
        intent.putExtras(bundle);
        // Using the fragment's startActivityForResult delivers the result to that fragment's
        // onActivityResult; requestCode lets the caller tell this result apart from others.
        fragment.startActivityForResult(intent, requestCode);
        fragment.getActivity().overridePendingTransition(0, 0);
    }

    public static void show(Activity activity, int requestCode, String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_SERARCH_KEYWORD, keyword);
        Intent intent = new Intent(activity, SearchReKeyWordListActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    public Fragment getFragment() {
        return SearchReKeyWordListFragment.newInstance(mBundle);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

}
